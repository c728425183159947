package com.velnolix.wallet.base

import androidx.lifecycle.ViewModel

/**
 * Empty ViewModel for activities that don't need ViewModel functionality
 */
class EmptyViewModel : ViewModel()
