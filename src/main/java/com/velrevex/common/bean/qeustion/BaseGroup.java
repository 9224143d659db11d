/*
 * Base for nested expandable groups whose children may themselves be groups.
 */
package com.velrevex.common.bean.qeustion;

import java.util.List;

public abstract class BaseGroup<T> {

    private boolean isExpand;

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Collapsing cascades recursively to every child that is a group, but expanding changes only
     * this group; a null child list skips the cascade.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
        if (getChildrenList() != null && !isExpand) {
            for (T t : getChildrenList()) {
                if (t instanceof BaseGroup) {
                    ((BaseGroup) t).setExpand(false);
                }
            }
        }
    }

    public abstract T getChild(int workPosition);

    public abstract List<T> getChildrenList();

}
