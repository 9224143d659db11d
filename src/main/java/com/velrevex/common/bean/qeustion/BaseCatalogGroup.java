/*
 * A node of a practice catalog tree as the expandable catalog lists show it: an expandable group
 * whose children are catalog nodes too, with the catalog's id, name, parent id and whether it is
 * the last level (a leaf that opens its practice instead of expanding).
 */
package com.velrevex.common.bean.qeustion;

public abstract class BaseCatalogGroup extends BaseGroup<BaseCatalogGroup> {

    public abstract int getCatalogId();

    public abstract String getCatalogName();

    public abstract int getCatalogParentId();

    public abstract boolean isLastCatalog();
}
