/*
 * Holds one page of a paged result: the item list and the total page count, which stay null and 0
 * until set. getList returns the stored list object itself, cast from the wildcard type to
 * List<T>, so callers see the same list that was passed to setList.
 */
package com.open.pxt.datasource.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PageData<T> {

    private List<? extends T> list;
    private int totalPage;

    public final List<T> getList() {
        return (List<T>) this.list;
    }

    public final int getTotalPage() {
        return this.totalPage;
    }

    public final void setList(List<? extends T> items) {
        this.list = items;
    }

    public final void setTotalPage(int value) {
        this.totalPage = value;
    }
}
