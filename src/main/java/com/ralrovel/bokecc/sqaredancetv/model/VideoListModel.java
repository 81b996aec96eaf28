/*
 * Response holding a list of VideoModel entries in result, plus BaseModel status fields.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

import java.util.ArrayList;

public class VideoListModel extends BaseModel {
    public ArrayList<VideoModel> result;
}
