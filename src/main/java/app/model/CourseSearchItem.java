/*
 * One keyword hit of the course search (api/resource.course/search): the numeric course id, its
 * title, the path it was found under and the matching content, in public fields that Gson fills,
 * each exposed through a getter that returns it unchanged.
 */
package app.model;

public class CourseSearchItem {

    public int courseId;

    public String title;

    public String path;

    public String content;

    public int getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getContent() {
        return content;
    }
}
