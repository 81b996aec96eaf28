/*
 * Converts keystone and output-timing data between the com.pelraren.gmpf.rp types and the
 * com.pelraren.device.bean types of the same names. The grid overloads take their loop bounds from
 * the source and write into the cells that the destination's no-argument constructor has already
 * created. The four-corner overloads copy eight scalar fields. Timing info converts in one
 * direction only.
 */
package com.pelraren.utils

import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset
import com.pelraren.gmpf.rp.OutputTimingInfo

/**
 * Field-by-field converters between the com.pelraren.gmpf.rp keystone/timing types and the
 * com.pelraren.device.bean ones. Each overload builds a new destination object and leaves its source
 * unchanged.
 */
object GmpfTrans {

    /**
     * Converts an rp offset grid into the device bean form by copying the resolution fields, the
     * mode and every per-cell min/max bound.
     */
    @JvmStatic
    fun trans(data: com.pelraren.gmpf.rp.KeyStoneFullCoordinatesOffset): KeyStoneFullCoordinatesOffset {
        return KeyStoneFullCoordinatesOffset().apply {
            hsRes = data.hsRes
            vsRes = data.vsRes
            kstMode = data.kstMode
            // Both loops use the source's sizes, so the destination's own arrays must be at least
            // that large in each dimension or indexing throws. For example, a 4-by-2 source fills
            // cells [0][0] through [3][1], and any extra destination cells keep their constructor
            // values.
            for (i in data.pointOffset.indices) {
                for (k in data.pointOffset[i].indices) {
                    // The existing destination cell is changed field by field, so no cell object
                    // is shared with the source.
                    pointOffset[i][k].apply {
                        xMax = data.pointOffset[i][k].xMax
                        xMin = data.pointOffset[i][k].xMin
                        yMax = data.pointOffset[i][k].yMax
                        yMin = data.pointOffset[i][k].yMin
                    }
                }
            }
        }
    }

    /**
     * Reverse of the rp-to-device offset conversion, with the same rule that the destination grid
     * must be at least as large as the source.
     */
    @JvmStatic
    fun trans(data: KeyStoneFullCoordinatesOffset): com.pelraren.gmpf.rp.KeyStoneFullCoordinatesOffset {
        return com.pelraren.gmpf.rp.KeyStoneFullCoordinatesOffset().apply {
            hsRes = data.hsRes
            vsRes = data.vsRes
            kstMode = data.kstMode
            for (i in data.pointOffset.indices) {
                for (k in data.pointOffset[i].indices) {
                    pointOffset[i][k].apply {
                        xMax = data.pointOffset[i][k].xMax
                        xMin = data.pointOffset[i][k].xMin
                        yMax = data.pointOffset[i][k].yMax
                        yMin = data.pointOffset[i][k].yMin
                    }
                }
            }
        }
    }

    /**
     * Copies the mode and each cell's x and y from an rp coordinate grid into a device grid that
     * the constructor has already sized.
     */
    @JvmStatic
    fun trans(data: com.pelraren.gmpf.rp.KeyStoneFullCoordinates): KeyStoneFullCoordinates {
        return KeyStoneFullCoordinates().apply {
            kstMode = data.kstMode
            for (i in data.coordinates.indices) {
                for (k in data.coordinates[i].indices) {
                    coordinates[i][k].apply {
                        x = data.coordinates[i][k].x
                        y = data.coordinates[i][k].y
                    }
                }
            }
        }
    }

    /**
     * Device-to-rp coordinate grid, with the same source-driven bounds as the other grid
     * conversions.
     */
    @JvmStatic
    fun trans(data: KeyStoneFullCoordinates): com.pelraren.gmpf.rp.KeyStoneFullCoordinates {
        return com.pelraren.gmpf.rp.KeyStoneFullCoordinates().apply {
            kstMode = data.kstMode
            for (i in data.coordinates.indices) {
                for (k in data.coordinates[i].indices) {
                    coordinates[i][k].apply {
                        x = data.coordinates[i][k].x
                        y = data.coordinates[i][k].y
                    }
                }
            }
        }
    }


    /**
     * Copies the four corner points, each as a separate x and y field, with no shape or range
     * checks.
     */
    @JvmStatic
    fun trans(data: com.pelraren.gmpf.rp.KeyStoneCoordinates): KeyStoneCoordinates {
        return KeyStoneCoordinates().apply {
            leftTopX = data.leftTopX
            leftTopY = data.leftTopY
            rightTopX = data.rightTopX
            rightTopY = data.rightTopY
            leftBottomX = data.leftBottomX
            leftBottomY = data.leftBottomY
            rightBottomX = data.rightBottomX
            rightBottomY = data.rightBottomY
        }
    }

    @JvmStatic
    fun trans(data: KeyStoneCoordinates): com.pelraren.gmpf.rp.KeyStoneCoordinates {
        return com.pelraren.gmpf.rp.KeyStoneCoordinates().apply {
            leftTopX = data.leftTopX
            leftTopY = data.leftTopY
            rightTopX = data.rightTopX
            rightTopY = data.rightTopY
            leftBottomX = data.leftBottomX
            leftBottomY = data.leftBottomY
            rightBottomX = data.rightBottomX
            rightBottomY = data.rightBottomY
        }
    }


    /**
     * The plain OutputTimingInfo name here refers to the rp type through the import, so this maps
     * the device bean onto the rp type. No overload goes the other way.
     */
    @JvmStatic
    fun trans(data: com.pelraren.device.bean.OutputTimingInfo): OutputTimingInfo {
        return OutputTimingInfo().apply {
            capabilityIdx = data.capabilityIdx
            displayWidth = data.displayWidth
            displayHeight = data.displayHeight
            currentTimingIdx = data.currentTimingIdx
            currentHorizontalRes = data.currentHorizontalRes
            currentVerticalRes = data.currentVerticalRes
            verticalFreq = data.verticalFreq
        }
    }




}
