/*
 * Holds a category and type pair, set once in the constructor and returned through the ICategory
 * getters.
 */
package com.pelraren.commondr.category;

public class AutoCategory implements ICategory {

    int mCategory;
    int mType;

    public AutoCategory(int category, int type) {
        mCategory = category;
        mType = type;
    }

    @Override
    public int getCategory() {
        return mCategory;
    }

    @Override
    public int getType() {
        return mType;
    }
}
