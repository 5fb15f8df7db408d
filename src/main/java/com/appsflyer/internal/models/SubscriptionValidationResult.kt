/*
 * Builds a SubscriptionValidationResult from a JSON object by reading a boolean flag and, only
 * when their keys are present, a nested purchase object and a nested failure object through their
 * own fromJson methods. Every JSON key is produced at runtime by decode, from an offset computed
 * out of Android system values. decode reads the key table, xorKey and the two flags held in the
 * companion, so all key lookups depend on that shared mutable state. The companion counters
 * advance on each call, each kept below 128. A missing purchase or failure key leaves that field
 * null.
 */
package com.appsflyer.internal.models

import android.graphics.ImageFormat
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.appsflyer.internal.connector.purcahse.AFPurchaseConnectorCursor

import org.json.JSONObject

internal data class SubscriptionValidationResult(
    val success: Boolean,
    val subscriptionPurchase: SubscriptionPurchase?,
    val failureData: ValidationFailureData?
) {

    companion object : Deserialize<SubscriptionValidationResult> {
        @JvmStatic
        override fun fromJson(json: JSONObject): SubscriptionValidationResult {
            val entry = counterB + 101
            counterA = entry % 128

            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The sign of the scroll friction becomes -1, 0 or 1 before adding 126, so a positive
            // friction gives offset 127.
            val successOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 126
            // optBoolean yields false when the key is absent or not a boolean, so a missing flag
            // reads as failure.
            val success = json.optBoolean(decode(successOffset, encoded = "").intern())

            // compareTo returns the sign of the elapsed time, so a positive uptime gives 128 - 1 =
            // 127.
            val purchaseOffset = 128 - SystemClock.elapsedRealtime().compareTo(0L)
            val subscriptionPurchase : SubscriptionPurchase? = if (json.has(decode(purchaseOffset, encoded = "").intern())) {
                val branch = counterA + 121
                counterB = branch % 128
                // The parity of the counter picks the offset formula; with a repeat delay of 50,
                // the odd branch gives 127 - (50 shr 16) = 127 - 0 = 127.
                val purchaseKey = if (branch % 2 == 0) {
                    decode(ViewConfiguration.getKeyRepeatDelay() * 2304, encoded = "")
                } else {
                    decode(127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), encoded = "")
                }
                SubscriptionPurchase.fromJson(json.getJSONObject(purchaseKey.intern()))
            } else {
                null
            }
            // normalizeMetaState(0) returns 0, so this offset is 127.
            val failureData: ValidationFailureData? = if (json.has(decode(KeyEvent.normalizeMetaState(0) + 127, encoded = "").intern())) {
                ValidationFailureData.fromJson(json.getJSONObject(decode(ImageFormat.getBitsPerPixel(0) + 128, encoded = "").intern()))
            } else {
                null
            }
            return SubscriptionValidationResult(
                success, subscriptionPurchase, failureData
            )
        }

        /**
         * These counters are only ever set to values taken modulo 128, so they stay within 0 to
         * 127.
         */
        private var counterC = 0
        private var counterD = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * This is the table that decode indexes into. Each entry is transformed before use.
         */
        private var keyChars = charArrayOf()
        private var xorKey = 1087525005
        private var quantityFlag : Boolean = true

        private var offerFlag: Boolean = true

        // Rebuilds an obfuscated string from the key table; the flags select which input is read.
        private fun decode(
            offset: Int,
            codes: IntArray? = null,
            text: String? = null,
            encoded: String? = null
        ): String {
            val entry = counterC + 95
            counterD = entry % 128
            if (entry % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 4 / 0
            }
            var bytes: ByteArray? = null
            if (encoded != null) {
                bytes = encoded.toByteArray(charset = Charsets.ISO_8859_1)
                counterC = (counterD + 77) % 128
            }
            var chars: CharArray? = null
            if (text != null) {
                val next = counterD + 123
                counterC = next % 128
                if (next % 2 != 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                chars = text.toCharArray()
            }
            // The cursor holds the loop length and position for whichever branch runs.
            val cursor = AFPurchaseConnectorCursor()
            var key: CharArray? = keyChars
            if (key != null) {
                counterC = (counterD + 39) % 128
                val converted = CharArray(key.size)
                for (i in key.indices) {
                    // Each key char is XORed with a 64-bit constant and truncated to an Int, then
                    // to a Char, which keeps only the low 16 bits.
                    converted[i] = (key[i].code.toLong() xor 0xf9aee80340d250ebUL.toLong()).toInt().toChar()
                    counterC = (counterD + 117) % 128
                }
                key = converted
            }
            // The shift is the low 32 bits of the constant XORed with xorKey, and it is subtracted
            // from every looked-up char.
            val shift = (0xf9aee80340d250ebUL.toLong() xor xorKey.toLong()).toInt()

            if (offerFlag) {
                cursor.length = bytes!!.size
                val l = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // The input is read in reverse; for a length of 3, position 0 takes byte 2.
                    // Each signed byte plus the offset indexes the key table.
                    l[cursor.position] = key!![bytes[cursor.length - 1 - cursor.position] + offset] - shift
                    cursor.position++
                }
                return String(l)
            }
            if (quantityFlag) {
                val next = counterC + 5
                counterD = next % 128
                cursor.length = chars!!.size
                val l = CharArray(cursor.length)
                cursor.position = if (next % 2 == 0) 1 else 0
                while (cursor.position < cursor.length) {
                    // This branch subtracts the offset from each char code instead of adding it.
                    l[cursor.position] = key!![chars[cursor.length - 1 - cursor.position].code - offset] - shift
                    cursor.position++
                }
                return String(l)
            }
            cursor.length = codes!!.size
            val l = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                // Integer codes are handled like chars, with reversed order and the offset
                // subtracted.
                l[cursor.position] = key!![codes[cursor.length - 1 - cursor.position] - offset] - shift
                cursor.position++
            }
            return String(l)
        }

    }
}
