/*
 * Carries app release details; every field is nullable, defaults to null, and the class is
 * Java-Serializable.
 */
package com.velnolix.wallet.data.model

import java.io.Serializable

data class AppInfoBean(
    val id: Long? = null,
    val appName: String? = null,
    val appVersion: String? = null,
    val description: String? = null,
    val downloadUrl: String? = null,
    val isForcedUpdate: Int? = null,
    val tenantCode: String? = null
): Serializable
