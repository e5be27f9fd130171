/*
 * A Gson type token that keeps the generic List<String> type for deserialization.
 */
package com.weltevex.manqu.manhua.fragment

import com.google.gson.reflect.TypeToken

class SeriesIdListToken : TypeToken<List<String>>()
