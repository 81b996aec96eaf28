/*
 * Response holding a list of PlaySourceModel entries in result, plus BaseModel status fields.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

import java.util.ArrayList;

public class PlaySourceListModel extends BaseModel {
    public ArrayList<PlaySourceModel> result;
}
