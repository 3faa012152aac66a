package com.welnerix.appraisal_assistant.main.management.entity;

import java.util.List;

/**
 * A body holding a list of ids, for deleting several records at once.
 */
public class IdRes {
    private List<Integer> ids;

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
