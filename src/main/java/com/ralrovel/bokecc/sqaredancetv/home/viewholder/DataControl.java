/*
 * Computes the grid cell width (colSpanW) and height (rowSpanH) for one home-screen item from its
 * type and its position in the section. Types 1, 2 and 3 are scaled through
 * DisplayAdaptive.toLocalPx, while types 0 and 10 use raw values.
 */
package com.ralrovel.bokecc.sqaredancetv.home.viewholder;

import com.ralrovel.bokecc.sqaredancetv.home.ItemBean;
import com.ralrovel.bokecc.sqaredancetv.utils.DisplayAdaptive;

public class DataControl {
    public int colSpanW;
    public int rowSpanH;
    public int sectionIndex;

    private int scale;
    public DataControl(ItemBean data, int itemPosition, int sectionIndex) {
        this.sectionIndex = sectionIndex;
        // Type 0 covers positions 0 to 2 only: position 0 gets 840 by 473, positions 1 and 2 get
        // 400 by 473, and any other position leaves both spans at 0.
        if (data.getType() == 0) {
            if (itemPosition == 0) {
                rowSpanH = 473;
                colSpanW = 840;
            }else if (itemPosition == 1){
                rowSpanH = 473;
                colSpanW = 400;
            } else if (itemPosition == 2){
                rowSpanH = 473;
                colSpanW = 400;
            }
        }
        if (data.getType() == 10) {
            rowSpanH = 225;
            colSpanW = 400;
        }

        // Type 3 is likewise limited to positions 0 to 2, while types 1 and 2 ignore the position.
        if (data.getType() == 3) {
            if (itemPosition == 0) {
                colSpanW = DisplayAdaptive.toLocalPx(1146.0F);
                rowSpanH = DisplayAdaptive.toLocalPx(643.0F);
            }
            if (itemPosition == 1) {
                rowSpanH = DisplayAdaptive.toLocalPx(322.0F);
                colSpanW = DisplayAdaptive.toLocalPx(573.0F);
            }
            if (itemPosition == 2) {
                rowSpanH = DisplayAdaptive.toLocalPx(322.0F);
                colSpanW = DisplayAdaptive.toLocalPx(573.0F);
            }
        }

        if (data.getType() == 1) {
            rowSpanH = DisplayAdaptive.toLocalPx(338.0F);
            colSpanW = DisplayAdaptive.toLocalPx(573.0F);


        }

        if (data.getType() == 2){
            rowSpanH = DisplayAdaptive.toLocalPx(255.0F);
            colSpanW = DisplayAdaptive.toLocalPx(428.0F);

        }


    }
}
