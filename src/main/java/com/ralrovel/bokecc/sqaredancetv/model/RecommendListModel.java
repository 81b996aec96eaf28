/*
 * Response holding a list of RecommendModel entries in result, plus BaseModel status fields.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

import java.util.ArrayList;

public class RecommendListModel extends BaseModel {
    public ArrayList<RecommendModel> result;
}
