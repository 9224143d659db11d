/*
 * Holds a list of pages, each with a page_id and a tts_list of commands, and finds the commands
 * for a route path. getTTSList turns a known path into one of four fixed page ids. It then scans
 * list and returns the tts list of the first page with that id.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class DuerPageList {
    private List<Page> list;

    /**
     * Returns null when list is null, the path is unknown or no page has the id. A matching page
     * can still return a null list. For example, "/mod_course/player" maps to 2 and returns page
     * 2's commands.
     */
    public List<Page.Command> getTTSList(String curPageUrl) {
        if (list != null) {
            int pageId = 0;
            // Reached only when list is non-null; a null curPageUrl then throws
            // NullPointerException from the string switch.
            switch (curPageUrl) {
                case "/mod_xxtb_all/main":
                    pageId = DuerPageList.Page.PAGE_ID_HOME;
                    break;
                case "/mod_course/player":
                    pageId = DuerPageList.Page.PAGE_ID_COURSE_DETAIL;
                    break;
                case "/mod_player/player":
                    pageId = DuerPageList.Page.PAGE_ID_PLAYER;
                    break;
                case "/mod_pay/vip":
                    pageId = DuerPageList.Page.PAGE_ID_VIP;
                    break;
            }
            // 0 marks an unmatched path, so a page whose page_id is 0 can never be returned.
            if (pageId == 0) {
                return null;
            } else {
                // The first page with a matching id wins, and later duplicates are ignored.
                for (DuerPageList.Page page : list) {
                    if (page.getPageId() == pageId) {
                        return page.getTtsList();
                    }
                }
            }
        }
        return null;
    }

    /**
     * These constants must equal the page_id values in the data for getTTSList to find a page.
     */
    public static class Page {
        public static final int PAGE_ID_HOME = 1;
        public static final int PAGE_ID_COURSE_DETAIL = 2;
        public static final int PAGE_ID_PLAYER = 3;
        public static final int PAGE_ID_VIP = 4;
        @SerializedName("page_id")
        private int pageId;
        @SerializedName("page_name")
        private String pageName;
        @SerializedName("tts_list")
        private List<Command> ttsList;

        public int getPageId() {
            return pageId;
        }

        public String getPageName() {
            return pageName;
        }

        public List<Command> getTtsList() {
            return ttsList;
        }

        /**
         * One tts_list entry: a tts_id and its content string.
         */
        public static class Command {
            @SerializedName("tts_id")
            private String ttsId;
            private String content;

            public String getContent() {
                return content;
            }

            public String getTtsId() {
                return ttsId;
            }
        }
    }
}
