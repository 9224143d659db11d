/*
 * Reads a playback state from a UPnP AVTransport event document using a streaming pull parser. The
 * outer loop walks every element until it meets an Event element whose namespace is the AVT
 * metadata URI. Nested loops then scan each InstanceID inside it for a TransportState child. The
 * first recognised val attribute returns at once, while other values keep the scan going.
 */
package org.cybergarage.xml.parser

import android.util.Xml
import java.io.IOException
import org.cybergarage.control.rendercontrol.DlnaControllState
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object NotifyParser {

    /**
     * Maps PLAYING, STOPPED and PAUSED_PLAYBACK to PLAY, STOP and PAUSE, so <TransportState
     * val="PAUSED_PLAYBACK"/> gives PAUSE; returns null when no recognised value appears.
     */
    fun parseTransportState(xml: String): DlnaControllState? {

        val parser = Xml.newPullParser()
        return try {
            parser.setInput(xml.reader())

            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        val namespace = parser.namespace
                        val name = parser.name


                        if (namespace == "urn:schemas-upnp-org:metadata-1-0/AVT/" && name == "Event") {
                            eventType = parser.next()
                            // The Event scan ends at the first closing tag named Event, matched by
                            // local name only.
                            while (!(eventType == XmlPullParser.END_TAG && parser.name == "Event")) {
                                if (eventType == XmlPullParser.START_TAG && parser.name == "InstanceID") {
                                    // "val" attribute of InstanceID is read but not used
                                    parser.getAttributeValue(null, "val")

                                    eventType = parser.next()
                                    // Only direct or nested TransportState tags before the closing
                                    // InstanceID tag are checked.
                                    while (!(eventType == XmlPullParser.END_TAG && parser.name == "InstanceID")) {

                                        if (eventType == XmlPullParser.START_TAG && parser.name == "TransportState") {
                                            val transportState = parser.getAttributeValue(null, "val")
                                            // check transport state; any other value keeps scanning
                                            when (transportState) {
                                                "PLAYING" -> return DlnaControllState.PLAY
                                                "STOPPED" -> return DlnaControllState.STOP
                                                "PAUSED_PLAYBACK" -> return DlnaControllState.PAUSE
                                            }

                                        }
                                        eventType = parser.next()
                                    }

                                }
                                // After the InstanceID loop exits, this step moves past its
                                // closing tag.
                                eventType = parser.next()
                            }
                        }
                    }
                }

                // After an Event scan this also steps past the closing Event tag before the outer
                // loop continues.
                eventType = parser.next()
            }

            // not found
            null


        } catch (e: XmlPullParserException) {
            // Parse and read failures are logged and, like a missing state, yield null.
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

    }
}
