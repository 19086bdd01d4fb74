/*
 * Plain data holder for a custom chat message: a string payload and a string type tag, plus a
 * nested holder whose four fields match CustomManifeMsgBean. It does no parsing or checks, and
 * every field stays null until set.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class CustomBaseMessageBean {

   private String imdata;
   private String imtype;

   public String getImdata() {
      return imdata;
   }

   public void setImdata(String imdata) {
      this.imdata = imdata;
   }

   public String getImtype() {
      return imtype;
   }

   public void setImtype(String imtype) {
      this.imtype = imtype;
   }

   /**
    * Static nested class, so it can be built without an outer instance; trainnum is a boxed
    * Integer and may be null, so unboxing it to int unchecked can throw.
    */
   public static class ImdataBean{
      private String manid;
      private String owners;
      private String times;
      private Integer trainnum;

      public String getManid() {
         return manid;
      }

      public void setManid(String manid) {
         this.manid = manid;
      }

      public String getOwners() {
         return owners;
      }

      public void setOwners(String owners) {
         this.owners = owners;
      }

      public String getTimes() {
         return times;
      }

      public void setTimes(String times) {
         this.times = times;
      }

      public Integer getTrainnum() {
         return trainnum;
      }

      public void setTrainnum(Integer trainnum) {
         this.trainnum = trainnum;
      }
   }
}
