/*
 * Carries content, a path, a page number, width, height and title in public fields, each exposed
 * through a getter that returns it unchanged; nothing here sets or checks them.
 */
package app.model;

public class PageItem {

    public String content;

    public String path;

    public int page;

    public int width;

    public int height;

    public String title;

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public int getPage() {
        return page;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getTitle() {
        return title;
    }
}
