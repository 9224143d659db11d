/*
 * Maps the product code from getProductCode() to three display strings: an app filing number, an
 * ICP number and an audio-device number. Each function reads the product code again on every call
 * and returns the empty string for codes outside "1" to "14". Only getIcpNumber also reads
 * getChannelId2(). It picks a suffixed variant when that value equals "5", and a product-specific
 * string otherwise.
 */
@file:JvmName("FilingNumbers")
package app.channel

import app.channel.ChannelConfig.getChannelId2
import app.channel.ChannelConfig.getProductCode

/*
 * The three numbers under the names the settings screen's binding reads them by: first the ICP
 * number, second the app filing number, third the audio-device number.
 */
fun getFirstNumber() = getIcpNumber()
fun getSecondNumber() = getAppFilingNumber()
fun getThirdNumber() = getAudioDeviceNumber()

/**
 * Returns one fixed string per product and consults no channel, so every channel of a product gets
 * the same value. Product "17", which getRegistrationCode handles, comes back empty here.
 */
fun getAppFilingNumber(): String {
    var number = ""
    when (getProductCode()) {
        "1" -> { number = "教APP备4402734号" }
        "2" -> { number = "教APP备4402728号" }
        "3" -> { number = "教APP备4402726号" }
        "4" -> { number = "教APP备4402735号" }
        "5" -> { number = "教APP备4402733号" }
        "6" -> { number = "教APP备4402723号" }
        "7" -> { number = "教APP备4402725号" }
        "8" -> { number = "教APP备4402730号" }
        "9" -> { number = "教APP备4402724号" }
        "10" -> { number = "教APP备4402732号" }
        "11" -> { number = "教APP备4402727号" }
        "12" -> { number = "教APP备4402731号" }
        "13" -> { number = "教APP备4402736号" }
        "14" -> { number = "教APP备4402729号" }
    }
    return number
}

/**
 * For every product from "1" to "14", one of the two inner branches always assigns. The result is
 * therefore empty only when the product code is unmatched. Example: product "4" with channel id
 * "5" yields the "-25A" string, while any other id, such as "6", yields that product's own number.
 */
fun getIcpNumber(): String {
    var number = ""
    when (getProductCode()) {
        "1" -> {
            // Only a value equal to "5" selects the suffixed form. Every other value, whatever it
            // is, takes the else branch.
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-17A"}
                else -> {number = "粤ICP备2024256359号"}
            }
        }
        "2" -> {
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-23A"}
                else -> {number = "粤ICP备2024256360号"}
            }
        }
        "3" -> {
            // both channel ids map to the same number
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-24A"}
                else -> {number = "粤ICP备2024256356号-24A"}
            }
        }
        "4" -> {
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-25A"}
                else -> {number = "粤ICP备2024256363号"}
            }
        }
        "5" -> {
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-26A"}
                else -> {number = "粤ICP备2024256364号"}
            }
        }
        "6" -> {
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-27A"}
                else -> {number = "粤ICP备2024256365号"}
            }
        }
        "7" -> {
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-28A"}
                else -> {number = "粤ICP备2024256366号"}
            }
        }
        "8" -> {
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-29A"}
                else -> {number = "粤ICP备2024256367号"}
            }
        }
        "9" -> {
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-18A"}
                else -> {number = "粤ICP备2024256369号"}
            }
        }
        "10" -> {
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-19A"}
                else -> {number = "粤ICP备2024256368号"}
            }
        }
        "11" -> {
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-21A"}
                else -> {number = "粤ICP备2024256358号"}
            }
        }
        "12" -> {
            // The fallback for product "12" is the base number that every "5"-branch string in
            // this function extends with a suffix.
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-22A"}
                else -> {number = "粤ICP备2024256356号"}
            }
        }
        "13" -> {
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-16A"}
                else -> {number = "粤ICP备2024256357号"}
            }
        }
        "14" -> {
            when(getChannelId2()){
                "5" -> {number = "粤ICP备2024256356号-20A"}
                else -> {number = "粤ICP备2024256361号"}
            }
        }
    }
    return number
}

/**
 * Returns, per product, the same string that getRegistrationCode gives for that product's grouped
 * channels. Unlike that function, it ignores the channel, so the DEBUG channel also gets the
 * grouped value here.
 */
fun getAudioDeviceNumber(): String {
    var number = ""
    when (getProductCode()) {
        "1" -> { number = "视听备【2023】B4117" }
        "2" -> { number = "视听备【2023】B4115" }
        "3" -> { number = "视听备【2023】B4000" }
        "4" -> { number = "视听备【2023】B4112" }
        "5" -> { number = "视听备【2023】B4005" }
        "6" -> { number = "视听备【2023】B4004" }
        "7" -> { number = "视听备【2023】B4002" }
        "8" -> { number = "视听备【2023】B4111" }
        "9" -> { number = "视听备【2023】B3997" }
        "10" -> { number = "视听备【2023】B3999" }
        "11" -> { number = "视听备【2023】B4120" }
        "12" -> { number = "视听备【2023】B4122" }
        "13" -> { number = "视听备【2023】B4123" }
        "14" -> { number = "视听备【2023】B4114" }
    }
    // Empty when the product code is outside "1" to "14".
    return number
}
