/*
 * Holds a generic list parsed from a reply, returned by getList.
 */
package com.obritor.base.bean;

import java.util.List;

public class ResultList<T> {
    public List<T> list;

    public List<T> getList() {
        return list;
    }
}
