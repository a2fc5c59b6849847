/*
 * Carries one streaming-state report: a content number, a send date and four rate readings, all as
 * strings, plus a check counter. Every string starts empty rather than null. clear() resets each
 * field, the counter included, so one instance can be refilled for report after report.
 */
package com.zenridor.shillaLive.model.network.domain;

import com.google.gson.annotations.SerializedName;

public final class StreamingInfo {
   /**
    * The field is contentNo, but it is serialised under "contentsNo", the same key the
    * form-encoded calls use.
    */
   @SerializedName("contentsNo")
   private String contentNo;
   @SerializedName("sendDate")
   private String sendDate;
   @SerializedName("videoRate")
   private String videoRate;
   @SerializedName("networkRate")
   private String networkRate;
   @SerializedName("cpuUseRate")
   private String cpuUseRate;
   @SerializedName("memUseRate")
   private String memUseRate;
   /**
    * Has no SerializedName, so Gson writes it under its field name, checkCount, whenever the
    * object is serialised.
    */
   private int checkCount;

   public StreamingInfo() {
      this.contentNo = "";
      this.sendDate = "";
      this.videoRate = "";
      this.networkRate = "";
      this.cpuUseRate = "";
      this.memUseRate = "";
   }

   public final String getContentNo() {
      return this.contentNo;
   }

   public final void setContentNo(String contentNo) {
      this.contentNo = contentNo;
   }

   public final String getSendDate() {
      return this.sendDate;
   }

   public final void setSendDate(String sendDate) {
      this.sendDate = sendDate;
   }

   public final String getVideoRate() {
      return this.videoRate;
   }

   public final void setVideoRate(String videoRate) {
      this.videoRate = videoRate;
   }

   public final String getNetworkRate() {
      return this.networkRate;
   }

   public final void setNetworkRate(String networkRate) {
      this.networkRate = networkRate;
   }

   public final String getCpuUseRate() {
      return this.cpuUseRate;
   }

   public final void setCpuUseRate(String cpuUseRate) {
      this.cpuUseRate = cpuUseRate;
   }

   public final String getMemUseRate() {
      return this.memUseRate;
   }

   public final void setMemUseRate(String memUseRate) {
      this.memUseRate = memUseRate;
   }

   public final int getCheckCount() {
      return this.checkCount;
   }

   public final void setCheckCount(int checkCount) {
      this.checkCount = checkCount;
   }

   /**
    * Returns the object to its constructed state. The constructor leaves checkCount at Java's
    * default of 0, which this sets explicitly.
    */
   public final void clear() {
      this.contentNo = "";
      this.sendDate = "";
      this.videoRate = "";
      this.networkRate = "";
      this.cpuUseRate = "";
      this.memUseRate = "";
      this.checkCount = 0;
   }
}
