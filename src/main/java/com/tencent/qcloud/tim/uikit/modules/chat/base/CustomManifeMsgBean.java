/*
 * Plain holder for three strings and a boxed integer count, with a getter and setter for each and
 * no checks.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class CustomManifeMsgBean{
   private String manid;
   private String owners;
   private String times;
   /**
    * Boxed Integer, so it stays null until set; unboxing it to int before then throws
    * NullPointerException.
    */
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
