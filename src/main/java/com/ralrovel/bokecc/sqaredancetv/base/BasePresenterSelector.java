/*
 * Presenters are registered by item class, optionally narrowed for rows by the class of the
 * presenter the row's adapter uses. getPresenter tries that narrowed map first and falls back to
 * the plain class map. Each registered presenter is also kept once, in registration order, for
 * getPresenters.
 */
package com.ralrovel.bokecc.sqaredancetv.base;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Chooses a presenter by the item's class. A ListRow is further told apart by the presenter of
 * its own items, so each kind of row can have its own row presenter.
 */
public class BasePresenterSelector extends PresenterSelector {

    /**
     * Keyed by exact runtime class, so a subclass of a registered class finds nothing here.
     */
    private final Map<Class<?>, Presenter> classPresenters = new HashMap<>();
    /**
     * Row class, then the class of the row's item presenter, to the row presenter for that pair.
     */
    private final Map<Class<?>, Map<Class<?>, Presenter>> rowPresenters = new HashMap<>();
    /**
     * A presenter registered for several classes appears once, in first-registration order, so
     * getPresenters returns a stable array.
     */
    private final LinkedHashSet<Presenter> presenters = new LinkedHashSet<>();

    public void addClassPresenter(Class<?> cls, Presenter presenter) {
        classPresenters.put(cls, presenter);
        presenters.add(presenter);
    }

    public void addClassPresenter(Class<?> cls, Presenter presenter, Class<?> childPresenterClass) {
        Map<Class<?>, Presenter> byChild = rowPresenters.get(cls);
        if (byChild == null) {
            byChild = new HashMap<>();
            rowPresenters.put(cls, byChild);
        }
        byChild.put(childPresenterClass, presenter);
        presenters.add(presenter);
    }

    @Override
    public Presenter getPresenter(Object item) {
        Map<Class<?>, Presenter> byChild = rowPresenters.get(item.getClass());
        if (byChild != null && item instanceof ListRow) {
            ListRow row = (ListRow) item;
            // For a ListRow whose adapter gives presenter class P for it, byChild is looked up
            // with P; no match falls through to the plain class map.
            Presenter presenter = byChild.get(row.getAdapter().getPresenter(row).getClass());
            if (presenter != null) return presenter;
        }
        // Null when the item's class was never registered without a child class.
        return classPresenters.get(item.getClass());
    }

    @Override
    public Presenter[] getPresenters() {
        return new ArrayList<>(presenters).toArray(new Presenter[0]);
    }
}
