/*
 * Response holding a list of CategoryModel entries in result, plus BaseModel status fields.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

import java.util.ArrayList;

public class CategoryListModel extends BaseModel {
    public ArrayList<CategoryModel> result;
}
