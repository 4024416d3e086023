/*
 * Hashes a string's UTF-8 bytes with MD5, and turns any byte array into lowercase hex text.
 */
package acar.app.driver.domain.interactor.common

import java.security.MessageDigest

fun md5(str: String): ByteArray = MessageDigest.getInstance("MD5").digest((str).toByteArray())

/**
 * Each byte becomes exactly two hex digits, so a 16-byte MD5 digest gives 32 characters.
 */
fun ByteArray.toHex(): String = joinToString("") { String.format("%02x", (it)) }
