/*
 * Holds the same named String values as ModernBean, but its nested ModernContentBean keeps a
 * single yiJi string, title and content instead of lists. All state is mutable behind getter and
 * setter pairs with no checks. Both classes implement Serializable, so the pair can go through
 * Java serialization together.
 */
package com.example.yinleme.wannianli.bean;

import java.io.Serializable;

/**
 * Shares its top-level field names with ModernBean but is a separate type, so an instance of one
 * cannot be assigned or cast to the other.
 */
public class ModernBean1 implements Serializable {
     public String getYi() {
          return yi;
     }

     public void setYi(String yi) {
          this.yi = yi;
     }

     public String getJi() {
          return ji;
     }

     public void setJi(String ji) {
          this.ji = ji;
     }

     public String getChongSha() {
          return chongSha;
     }

     public void setChongSha(String chongSha) {
          this.chongSha = chongSha;
     }

     public String getZhiShen() {
          return zhiShen;
     }

     public void setZhiShen(String zhiShen) {
          this.zhiShen = zhiShen;
     }

     public String getWuXing() {
          return wuXing;
     }

     public void setWuXing(String wuXing) {
          this.wuXing = wuXing;
     }

     public String getJiShen() {
          return jiShen;
     }

     public void setJiShen(String jiShen) {
          this.jiShen = jiShen;
     }

     public String getXiongShen() {
          return xiongShen;
     }

     public void setXiongShen(String xiongShen) {
          this.xiongShen = xiongShen;
     }

     public String getTaiShen() {
          return taiShen;
     }

     public void setTaiShen(String taiShen) {
          this.taiShen = taiShen;
     }

     public String getPengZu() {
          return PengZu;
     }

     /**
      * Assigns the capitalised PengZu field without this, which works because pengZu and PengZu
      * are different identifiers.
      */
     public void setPengZu(String pengZu) {
          PengZu = pengZu;
     }

     public String getJianChu() {
          return jianChu;
     }

     public void setJianChu(String jianChu) {
          this.jianChu = jianChu;
     }

     public String getXingXiu() {
          return xingXiu;
     }

     public void setXingXiu(String xingXiu) {
          this.xingXiu = xingXiu;
     }

     /**
      * Returns one ModernContentBean, not a list.
      */
     public ModernContentBean getModernContentBeanList() {
          return modernContentBeanList;
     }

     public void setModernContentBeanList(ModernContentBean modernContentBeanList) {
          this.modernContentBeanList = modernContentBeanList;
     }

     private String yi;
     private String ji;

     private String chongSha;
     private String zhiShen;
     private String wuXing;
     private String jiShen;
     private String xiongShen;
     private String taiShen;
     private String PengZu;
     private String jianChu;


     private String xingXiu;
     private ModernContentBean modernContentBeanList;


     /**
      * Static nested and Serializable. Without Serializable, writing an outer ModernBean1 with
      * this set would throw NotSerializableException.
      */
     public static class ModernContentBean implements Serializable{
          public String getYiJi() {
               return yiJi;
          }

          public void setYiJi(String yiJi) {
               this.yiJi = yiJi;
          }

          /**
           * Declared between accessor pairs; all three fields start null until set.
           */
          private String yiJi;
          public String getTitle() {
               return title;
          }

          public void setTitle(String title) {
               this.title = title;
          }

          public String getContent() {
               return content;
          }

          public void setContent(String content) {
               this.content = content;
          }

          private String title;
          private String content;


     }
}
