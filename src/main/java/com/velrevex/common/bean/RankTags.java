/*
 * Two tag lists, grades and subjects, where each subject also carries its own press list.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class RankTags {

    private List<Tag> grade;
    private List<SubjectTag> subjects;

    public List<Tag> getGrade() {
        return grade;
    }

    public List<SubjectTag> getSubjects() {
        return subjects;
    }

    public void setGrade(List<Tag> grade) {
        this.grade = grade;
    }

    public void setSubjects(List<SubjectTag> subjects) {
        this.subjects = subjects;
    }

    /**
     * SubjectTag passes id and name to Tag's constructor, and press stays null until setPress is
     * called.
     */
    @Keep
    public static class SubjectTag extends Tag {

        private List<Tag> press;

        public SubjectTag(String id, String name) {
            super(id, name);
        }

        public List<Tag> getPress() {
            return press;
        }

        public void setPress(List<Tag> press) {
            this.press = press;
        }
    }
}
