/*
 * Generic read-only wrapper around a list, storing the given list reference without copying it.
 */
package com.ralrilor.motorlisting.Models;

import java.util.List;

public class DetailModel<T> {

    public DetailModel(List<T> list) {
        this.list = list;
    }

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
