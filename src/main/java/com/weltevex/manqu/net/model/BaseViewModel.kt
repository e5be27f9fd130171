/*
 * Declares an empty ViewModel subclass with no state of its own.
 */
package com.weltevex.manqu.net.model

import androidx.lifecycle.ViewModel

class BaseViewModel : ViewModel()
