/*
 * Holds the user's profile in LiveData, filled either directly by callers or by a fetch through
 * UserRepository run in viewModelScope.
 */
package com.velnolix.wallet.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velnolix.wallet.data.model.UserProfile
import com.velnolix.wallet.data.repository.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class UserViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    private val _userProfile = MutableLiveData<UserProfile>()
    val userProfile: LiveData<UserProfile> = _userProfile

    /**
     * Returns the cached value, which is null until a set or a successful fetch.
     */
    fun getUserProfile(): UserProfile? {
        return _userProfile.value
    }

    /**
     * Assigns value, so this must be called on the main thread; passing null clears the profile.
     */
    fun setUserProfile(profile: UserProfile?) {
        _userProfile.value = profile
    }

    fun fetchUserProfile() {
        viewModelScope.launch {
            try {
                val response = userRepository.getUserProfile()
                if (response.isSuccess()) {
                    // Setting value directly works here because viewModelScope runs on the main
                    // dispatcher by default.
                    _userProfile.value = response.data
                }
            } catch (e: Exception) {
                // Any thrown exception is only printed, and the profile keeps its previous value.
                e.printStackTrace()
            }
        }
    }
}
