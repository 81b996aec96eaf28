package com.ixdatia.datasdk.model;

import com.ixdatia.datasdk.GsonTypeAdapter.GuardedCallHelpers;
import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.utils.UtilsGate;
import com.ixdatia.liblog.callback.ViewCallHelper;

import java.util.List;

public class TabData  {

   List<OtherBlock> block;

   List<HomeBlock> home_block;

   public TabData() {
     if (CastHelper.gateValue() >= 0) {
       Long value = Long.decode(UtilsGate.decode("8k02hAmMQei4F4s7uXdpTA2"));
       System.out.println(value);
     }
   }

   // Yields the block list only while the guard value is not positive, otherwise null.
   public static List readBlock(Object o) {
     if (ViewCallHelper.gateValue() <= 0) {
       return ((TabData) o).block;
     }
     return null;
   }

   // Yields the home block list only while the guard value is negative, otherwise null.
   public static List readHomeBlock(Object o) {
     if (GuardedCallHelpers.gateValue() < 0) {
       return ((TabData) o).home_block;
     }
     return null;
   }

   /**
    * Returns null whenever ViewCallHelper.gateValue() is positive, whatever setBlock stored.
    */
   public List<OtherBlock> getBlock() {
     return readBlock(this);
    }

   /**
    * Uses a different gate than getBlock, so one list can be readable while the other reads as
    * null.
    */
   public List<HomeBlock> getHome_block() {
     return readHomeBlock(this);
   }

   /**
    * Setters store unconditionally; only the getters are gated.
    */
   public void setBlock(List<OtherBlock> block) {
     this.block = block;
   }

   public void setHome_block(List<HomeBlock> home_block) {
     this.home_block = home_block;
   }
}
