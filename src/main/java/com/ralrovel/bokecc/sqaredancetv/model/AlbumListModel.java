/*
 * Response holding a list of AlbumModel entries in result, plus BaseModel status fields.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

import java.util.ArrayList;

public class AlbumListModel extends BaseModel {
    public ArrayList<AlbumModel> result;
}
