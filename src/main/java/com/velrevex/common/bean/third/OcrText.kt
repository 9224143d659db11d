/*
 * Gson fills this OCR result from JSON: the "TextDetections" array becomes detectedTextList, which
 * stays null when the key is absent.
 */
package com.velrevex.common.bean.third

import com.google.gson.annotations.SerializedName

//ocr返回结果
data class OcrText(@SerializedName("TextDetections") val detectedTextList: List<TextDetection>? = null) {
    /**
     * Each detection carries its "DetectedText" string, or null when missing.
     */
    inner class TextDetection(@SerializedName("DetectedText") val detectedText: String? = null)
}
