/*
 * Binds ProductEntity items to VipTypeView rows, focuses the selected position when it is bound,
 * and reports each row's focus changes to an OnItemFocusChangeListener. setNewData replaces the
 * list and rebinds everything, while setSelectedPosition only stores the index for the next bind.
 */
package com.pelraren.pay.sdk.v2.module.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.autoutils.AutoAdaptation
import com.pelraren.pay.sdk.v2.R
import com.pelraren.pay.sdk.v2.entity.ProductEntity
import com.pelraren.pay.sdk.v2.module.widget.VipTypeView

class ProductsAdapter : RecyclerView.Adapter<PelrarenViewHolder>() {
    private var data: MutableList<ProductEntity> = mutableListOf()
    private var onItemFocusChangeListener: OnItemFocusChangeListener? = null
    /**
     * The index that gets focus when it is bound; setNewData resets it to 0 when it no longer fits
     * the list.
     */
    private var currentPosition: Int = 0
    fun setOnItemFocusChangeListener(onItemFocusChangeListener: OnItemFocusChangeListener) {
        this.onItemFocusChangeListener = onItemFocusChangeListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PelrarenViewHolder {
        return PelrarenViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
        ).apply {
            AutoAdaptation.auto(itemView)
            // With three items: 570 - 8*2 = 554, and 554/3 is 184 after integer division, so each
            // holder is 184 design pixels high; four or more items keep the layout's own size.
            if (itemCount < 4) {
                // Split a 570px column between the items, leaving 8px gaps
                val widthCollection = 994
                val collectionRealWidth = 8
                val allCollectionRealWidth =
                    570 - collectionRealWidth * (itemCount - 1)
                val itemRealWidth = allCollectionRealWidth / itemCount
                val finalItemHeight = itemRealWidth
                itemView.layoutParams.apply {
                    width = AutoAdaptation.getDisplayWidthValue(widthCollection)
                    height = AutoAdaptation.getDisplayHeightValue(finalItemHeight)
                }
            }
        }
    }


    override fun onBindViewHolder(
        holder: PelrarenViewHolder,
        position: Int
    ) {
        // The cast requires item_product's root to be a VipTypeView, otherwise binding throws
        // ClassCastException.
        val itemView = holder.itemView as VipTypeView
        val productItem = data[position]
        itemView.setExtraData(productItem)
        itemView.setImageUrl(productItem.focusOutImg, productItem.focusImg)
        // The listener is replaced on each bind and reports the position passed to that bind.
        itemView.setOnFocusChangeListener { _, hasFocus ->
            onItemFocusChangeListener?.onItemFocusChange(
                this@ProductsAdapter,
                productItem,
                hasFocus,
                position
            )
        }
        if (position == currentPosition) {
            itemView.requestFocus()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Holders are sized for the item count they were created with, so the count is the type.
        return if (itemCount < 4) itemCount else 0
    }

    fun getDataByPosition(position: Int): ProductEntity {
        return data[position]
    }

    fun setNewData(list: List<ProductEntity>?) {
        if (list !== data) {
            data.clear()
            if (!list.isNullOrEmpty()) {
                data.addAll(list)
            }
        } else {
            // When the caller passes this adapter's own list, it is copied first, because clearing
            // data would otherwise empty the source before addAll.
            val newCollection: List<ProductEntity> = if (!list.isNullOrEmpty()) {
                ArrayList(list)
            } else {
                mutableListOf()
            }
            data.clear()
            data.addAll(newCollection)
        }
        // A selected index of 5 with a new three-item list falls back to 0; an empty list also
        // gives 0, since 0 > -1.
        if (currentPosition > data.size - 1) {
            currentPosition = 0
        }
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        this.currentPosition = position
    }

    interface OnItemFocusChangeListener {
        fun onItemFocusChange(
            adapter: ProductsAdapter,
            productItem: ProductEntity,
            focused: Boolean,
            position: Int
        )
    }
}
