/*
 * Loads images into ImageViews through Glide, with each public static helper fixing its own crop,
 * corner rounding, circle or blur transform and its placeholder and error icons.
 * showImgWithDefault is the one with a fallback chain: it turns data: strings into bytes, adds
 * request headers for matching API URLs, and on failure hands the original string to
 * loadImageWithOkHttp. That fallback fetches and decodes on a background thread and posts the
 * result to the main thread. The two share state only through the view's tag, which
 * showImgWithDefault sets before loading and the fallback reads before writing to the view.
 */
package com.weltevex.manqu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.weltevex.manqu.R;
import com.weltevex.manqu.widget.BlurTransformation;
import com.weltevex.manqu.widget.GlideCircleTransform;
import com.weltevex.manqu.widget.GlideRoundTransform;

/**
 * Holds no per-call state; every helper builds a fresh RequestOptions and takes its context from
 * the ImageView or Context it is given.
 */
public class ImageLoadUtil {
    private ImageLoadUtil() {
    }

    /**
     * Created on the first getInstance call; the static helpers never read it.
     */
    private static ImageLoadUtil instance = null;

    /**
     * Returns the same object on every call after the first.
     */
    public static ImageLoadUtil getInstance() {
        if (instance == null) {
            instance = new ImageLoadUtil();
        }
        return instance;
    }

    /**
     * Accepts any model Glide can load, but a String gets extra handling: a data: URI is decoded
     * to bytes and an API URL is wrapped with headers. Other objects go to Glide unchanged.
     */
    public static void showImgWithDefault(ImageView imageView, Object img) {
        RequestOptions options = new RequestOptions();
        options.dontAnimate();
        
        // 处理对象类型
        Object finalImg = img;
        
        // 处理字符串类型的地址
        if (img instanceof String) {
            String url = (String) img;
            // For "data:x,abc" the comma is at index 6 and the length is 10, so 6 < 9 passes and
            // "abc" is decoded. A missing comma, a comma at index 0 or a trailing comma leaves
            // finalImg as the raw string. So does a decode exception.
            if (url.startsWith("data:")) {
                // 对于base64数据，直接使用字节数组
                int commaIndex = url.indexOf(',');
                if (commaIndex > 0 && commaIndex < url.length() - 1) {
                    try {
                        String base64 = url.substring(commaIndex + 1);
                        finalImg = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (url.startsWith("http") && 
                       ((url.contains("/api/v1/series/") && url.endsWith("/thumbnail")) || 
                        (url.contains("/api/v1/books/") && url.contains("/pages/")))) {
                // 对于需要认证的图片，使用自定义GlideUrl附加认证头
                finalImg = new com.bumptech.glide.load.model.GlideUrl(url, 
                    new com.bumptech.glide.load.model.LazyHeaders.Builder()
                        .addHeader("Accept", "*/*")
                        .addHeader("X-API-Key", "YOUR_API_KEY")
                        .build());
            }
        }
        
        // 先清除ImageView确保没有残留的图片
        com.bumptech.glide.Glide.with(imageView.getContext()).clear(imageView);
        // The fallback loader shows its result only while the view still targets this image.
        imageView.setTag(img);
        
        // 添加请求监听器以获取详细错误信息
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(finalImg)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    // Fires after Glide gives up on finalImg. The fallback receives the original
                    // string, not the decoded bytes or the GlideUrl. Non-string models get no
                    // fallback.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.w("ImageLoadUtil", "图片加载失败: " + model +
                                ", 错误: " + (e != null ? e.getMessage() : "未知错误"));
                        // 如果是字符串，尝试使用OkHttp加载
                        if (img instanceof String) {
                            // A data: string lands in the fallback's catch block, because OkHttp
                            // rejects URLs that are not http or https. The view then gets the
                            // default icon if its tag still matches.
                            loadImageWithOkHttp((String) img, imageView);
                        }
                        // Returning true stops Glide from passing the failure on to the target, so
                        // only the fallback writes to the view.
                        return true;
                    }

                    // Returning false lets Glide set the drawable on the view as usual.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d("ImageLoadUtil", "图片加载成功: " + model);
                        return false;
                    }
                })
                .into(imageView);
    }
    
    /**
     * 使用OkHttp加载图片
     * @param url 图片URL
     * @param imageView 目标ImageView
     */
    private static void loadImageWithOkHttp(String url, ImageView imageView) {
        // Sends the same two headers as the Glide path. Every outcome ends in a post to the view's
        // message queue, so view changes happen on the main thread.
        Log.d("ImageLoadUtil", "尝试使用OkHttp加载图片: " + url);
        
        // 在后台线程中加载图片
        new Thread(() -> {
            // Wraps the whole fetch, so network, URL and decoding exceptions all reach the outer
            // catch, which shows the default icon.
            try {
                // A new client is built on every fallback call, with a 10-second connect timeout
                // and a 10-second read timeout.
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                        .connectTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                        .readTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                        .build();
                
                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(url)
                        .addHeader("Accept", "*/*")
                        .addHeader("X-API-Key", "YOUR_API_KEY")
                        .build();
                
                // A blocking call, which is why it runs on this worker thread and not on the main
                // thread.
                okhttp3.Response response = client.newCall(request).execute();
                
                if (response.isSuccessful() && response.body() != null) {
                    // Reads the whole body into memory before decoding; the size is not checked
                    // first.
                    byte[] imageData = response.body().bytes();
                    
                    android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                    // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a 1000x1500 image
                    // needs 3,000,000 bytes instead of 6,000,000. Alpha is lost.
                    options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565; // 减少内存使用
                    // A sample size of 1 decodes at full resolution with no downscaling.
                    options.inSampleSize = 1;
                    options.inJustDecodeBounds = false;
                    options.inMutable = true;
                    
                    // Returns null when the bytes are not a format BitmapFactory can read, which
                    // sends control to the default-icon branch.
                    android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
                    
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // 在主线程中更新UI
                        imageView.post(() -> {
                            try {
                                // The view may have been reused for another image or the bitmap
                                // recycled while the request ran; the check runs on the main thread
                                // right before use.
                                if (url.equals(imageView.getTag()) && !bitmap.isRecycled()) {
                                    imageView.setImageBitmap(bitmap);
                                    Log.d("ImageLoadUtil", "OkHttp图片加载成功: " + url);
                                } else {
                                    // The bitmap is referenced nowhere else at this point, so it
                                    // is recycled to free its memory straight away.
                                    Log.w("ImageLoadUtil", "ImageView无效或Bitmap已回收: " + url);
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while setting the image also recycles the bitmap,
                                // so it is not left held by a half-updated view.
                                Log.e("ImageLoadUtil", "设置图片时发生异常: " + url, e);
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            }
                        });
                    } else {
                        Log.w("ImageLoadUtil", "OkHttp无法解码图片或Bitmap已回收: " + url);
                        // 设置默认图片
                        imageView.post(() -> {
                            try {
                                // The default icon is set only if the view still carries this URL
                                // as its tag, so a reused row keeps its newer image.
                                if (url.equals(imageView.getTag())) imageView.setImageResource(R.mipmap.ic_app);
                            } catch (Exception e) {
                                Log.e("ImageLoadUtil", "设置默认图片时发生异常", e);
                            }
                        });
                    }
                } else {
                    // Covers non-2xx responses and a null body; the status code is logged.
                    Log.w("ImageLoadUtil", "OkHttp请求失败: " + response.code() + " - " + url);
                    // 设置默认图片
                    imageView.post(() -> {
                        try {
                            if (url.equals(imageView.getTag())) imageView.setImageResource(R.mipmap.ic_app);
                        } catch (Exception e) {
                            Log.e("ImageLoadUtil", "设置默认图片时发生异常", e);
                        }
                    });
                }
                
                // 确保资源被释放
                response.close();
                
            } catch (Exception e) {
                // Runs for exceptions from the URL, the network or decoding. Here the response may
                // never have been opened.
                Log.e("ImageLoadUtil", "OkHttp加载图片异常: " + url, e);
                // 设置默认图片
                imageView.post(() -> {
                    try {
                        if (url.equals(imageView.getTag())) imageView.setImageResource(R.mipmap.ic_app);
                    } catch (Exception ex) {
                        Log.e("ImageLoadUtil", "设置默认图片时发生异常", ex);
                    }
                });
            }
        }).start();
    }

    /**
     * CenterCrop runs before GlideRoundTransform, so the corners are cut on the cropped bitmap
     * that fills the view. The same icon serves as placeholder and error image.
     */
    public static void showImgWithAroundTop(ImageView imageView, Object img, int radius) {
        RequestOptions options = new RequestOptions();
        options= options.transform(new CenterCrop(), new GlideRoundTransform(radius));
        options.placeholder(R.mipmap.icon_avatar_def);
        options.error(R.mipmap.icon_avatar_def);
        Glide.with(imageView.getContext()).load(img).apply(options).into(imageView);
    }

    public static void showImgWithDefaultBanner(ImageView imageView, Object img) {
        // Sets the view's own scale type to FIT_CENTER. Disk caching is off, so each call fetches
        // and decodes from the source again.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RequestOptions options = new RequestOptions();
        Glide.with(imageView.getContext()).load(img).diskCacheStrategy(DiskCacheStrategy.NONE).apply(options).into(imageView);
    }

    /**
     * The second apply merges the CircleCrop transform into the placeholder and error options set
     * by the first.
     */
    public static void showImgWithDefaultHeader(ImageView imageView, Object img) {
        RequestOptions options = new RequestOptions();
        options= options.placeholder(R.mipmap.ic_user);
        options = options.error(R.mipmap.ic_user);
        com.bumptech.glide.Glide.with(imageView.getContext()).load(img).apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * Same chain as showImgWithDefaultHeader: a user-icon placeholder and error image, then a
     * circle crop.
     */
    public static void showImgWithHeader(ImageView imageView, Object img) {
        RequestOptions options = new RequestOptions();
        options = options.placeholder(R.mipmap.ic_user);
        options = options.error(R.mipmap.ic_user);
        com.bumptech.glide.Glide.with(imageView.getContext()).load(img).apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * Shows the user icon as placeholder and error image, but adds no crop or shape transform.
     */
    public static void showImgWithDefaultOtherHeader(ImageView imageView, Object img) {
        RequestOptions options = new RequestOptions();
        options = options.placeholder(R.mipmap.ic_user);
        options = options.error(R.mipmap.ic_user);
        com.bumptech.glide.Glide.with(imageView.getContext()).load(img).apply(options).into(imageView);
    }

    /**
     * fitCenter is set on the shared options object, so it applies to the loaded image, not only
     * to the placeholder.
     */
    public static void showImgWithDefaultOther(ImageView imageView, Object img) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.icon_avatar_def).fitCenter();
        requestOptions.error(R.mipmap.icon_avatar_def).fitCenter();
        Glide.with(imageView.getContext()).load(img).apply(requestOptions).into(imageView);
    }

    public static void showImgWithBlueHeader(ImageView imageView, Object img) {
        RequestOptions options = new RequestOptions();
        options= options.placeholder(R.mipmap.icon_avatar_def);
        options = options.error(R.mipmap.icon_avatar_def);
        com.bumptech.glide.Glide.with(imageView.getContext()).load(img).apply(options).into(imageView);
    }

    /**
     * Always takes the center-crop branch.
     */
    public static void showImgWithDefault8(ImageView imageView, Object img) {
        showImgWithDefaultRadius8(imageView, img, true);
    }

    /**
     * Loads as a Bitmap so the custom target can wrap it in a RoundedBitmapDrawable. The radius of
     * 8 is in pixels, so on a density-3.0 screen it spans about 2.7dp.
     */
    public static void showImgWithDefaultRadius8(ImageView imageView, Object img, boolean isCrop) {
        RequestOptions options = new RequestOptions();
        if (isCrop) {
            options = options.centerCrop();
        } else {
            options = options.fitCenter();
        }
        Glide.with(imageView.getContext()).asBitmap().load(img).apply(options).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                try {
                    // If wrapping fails, the stack trace is printed and the view keeps whatever it
                    // showed before.
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(8);
                    imageView.setImageDrawable(circularBitmapDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * RoundedCorners(26) is a pixel radius applied inside Glide's transform. No crop or fit option
     * is set. The circleCropTransform call's result is not kept, so only the rounded corners take
     * effect.
     */
    public static void showImgWithDefault8Local(ImageView imageView, Object img) {
        RequestOptions options = new RequestOptions();
        options = options.placeholder(R.mipmap.icon_avatar_def);
        com.bumptech.glide.request.RequestOptions.circleCropTransform();
        options = options.transforms(new RoundedCorners(26));
        Glide.with(imageView.getContext()).load(img).apply(options).into(imageView);
    }

    /**
     * The radius is given in dp and converted to pixels through DisplayUtils when the bitmap
     * arrives. centerCrop is applied before the rounding.
     */
    public static void showImgWithCorner(ImageView imageView, Object img, final int dp) {
        RequestOptions options = new RequestOptions();
        options = options.centerCrop();
        options = options.placeholder(R.mipmap.icon_avatar_def);
        options = options.error(R.mipmap.icon_avatar_def);
        Glide.with(imageView.getContext()).asBitmap().load(img).apply(options).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                try {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(DisplayUtils.INSTANCE.dp2px(imageView.getContext(), dp));
                    imageView.setImageDrawable(circularBitmapDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes a String model only. Placeholder and error use the user icon, and the shape comes from
     * GlideCircleTransform.
     */
    public static void displayCircle(ImageView iv, String avatarImg) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_user)
                .error(R.mipmap.ic_user)
                .transform(new GlideCircleTransform());
        Glide.with(iv.getContext())
                .load(avatarImg)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * Builds the same request as displayCircle.
     */
    public static void displayCircleProduct(ImageView iv, String avatarImg) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_user)
                .error(R.mipmap.ic_user)
                .transform(new GlideCircleTransform());
        Glide.with(iv.getContext())
                .load(avatarImg)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * A null context ends the call before any Glide request is made. The 8dp radius is converted
     * to pixels first; at density 2.0 that is 16 pixels, cut after CenterCrop.
     */
    public static void loadRound8dpPic(Context context, Object path, ImageView targetIv) {
        if (context == null) {
            return;
        }
        RoundedCorners roundedCorners = new RoundedCorners((int) DisplayUtils.INSTANCE.dp2px(context, 8));
        final RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), roundedCorners);
        // DiskCacheStrategy.ALL keeps both the source data and the transformed result. White shows
        // while loading.
        Glide.with(context).load(path)
                .placeholder(android.R.color.white)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(targetIv);
    }

    /**
     * The model is an int resource id. skipMemoryCache(false) keeps memory caching on, and both
     * listener callbacks return false, so Glide handles display and errors as usual.
     */
    public static void displayGif(ImageView iv, int avatarImg) {
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false);
        Glide.with(iv.getContext())
                .load(avatarImg)
                .apply(requestOptions)
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                        }
                        return false;
                    }
                })
                .into(iv);
    }

    public static void loadBlurImage(ImageView iv, String url) {
        // BlurTransformation runs as the only bitmap transform; no placeholder or error image is
        // set.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(iv.getContext()));
        com.bumptech.glide.Glide.with(iv.getContext())
                .load(url)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * Builds the same options as showImgWithAroundTop.
     */
    public static void showImgWithAroundTopNew(ImageView imageView, Object img, int radius) {
        RequestOptions options = new RequestOptions();
        options = options.transform(new CenterCrop(), new GlideRoundTransform(radius));
        options.placeholder(R.mipmap.icon_avatar_def);
        options.error(R.mipmap.icon_avatar_def);
        Glide.with(imageView.getContext()).load(img).apply(options).into(imageView);
    }

    /**
     * MultiTransformation applies its transforms in order: the image is blurred first, then the
     * corners are rounded, so the rounded edge is not blurred afterwards.
     */
    public static void loadBlurImage(ImageView iv, Object url, int radius) {
        MultiTransformation multi = new MultiTransformation(
                new BlurTransformation(iv.getContext()),
                new GlideRoundTransform(radius));

        com.bumptech.glide.Glide.with(iv.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(multi))
                .into(iv);
    }
}
