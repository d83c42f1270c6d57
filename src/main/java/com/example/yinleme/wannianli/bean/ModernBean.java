/*
 * Holds one day's set of named String values plus one nested content object, all as mutable state
 * behind getter and setter pairs with no logic. The nested ModernContentBean groups three lists:
 * YiBean entries, JiBean entries, and OtherBean entries that each hold a further list of
 * OtherBeanList1 title and content pairs. Every class in the tree implements Serializable, so the
 * whole graph can be written with Java serialization as long as the List instances placed in it
 * are themselves serializable.
 */
package com.example.yinleme.wannianli.bean;

import java.io.Serializable;
import java.util.List;

public class ModernBean implements Serializable {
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
      * Writes the capitalised field PengZu directly. The parameter pengZu differs only in case, so
      * the two never shadow each other and no this qualifier is needed.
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
      * Returns a single ModernContentBean rather than a list; the lists live inside it.
      */
     public ModernContentBean getModernContentBeanList() {
          return modernContentBeanList;
     }

     public void setModernContentBeanList(ModernContentBean modernContentBeanList) {
          this.modernContentBeanList = modernContentBeanList;
     }

     /**
      * Fields are declared after the accessors, which Java allows. All of them start null, so
      * callers must handle null before the setters run.
      */
     private String yi;
     private String ji;

     private String chongSha;
     private String zhiShen;
     private String wuXing;
     private String jiShen;
     private String xiongShen;
     private String taiShen;
     /**
      * Unlike its neighbours this field starts with a capital letter, so anything that reads
      * fields by exact name sees PengZu, not pengZu.
      */
     private String PengZu;
     private String jianChu;


     private String xingXiu;
     private ModernContentBean modernContentBeanList;


     /**
      * This class is static nested, so it can be created and serialized without an enclosing
      * ModernBean. It must stay Serializable, or writing an outer bean with this set throws
      * NotSerializableException.
      */
     public static class ModernContentBean implements Serializable {

          /**
           * Returns the stored list itself, not a copy, so a caller's edits show up in this bean.
           */
          public List<YiBean> getYiBeanList() {
               return yiBeanList;
          }

          public void setYiBeanList(List<YiBean> yiBeanList) {
               this.yiBeanList = yiBeanList;
          }

          public List<JiBean> getJiBeanList() {
               return jiBeanList;
          }

          public void setJiBeanList(List<JiBean> jiBeanList) {
               this.jiBeanList = jiBeanList;
          }
          /**
           * Both lists start null. Nothing here creates them, so a caller must set them before
           * adding entries.
           */
          private List<YiBean> yiBeanList;
          private List<JiBean> jiBeanList;

          public static class YiBean implements Serializable {
               public String getYiTitle() {
                    return yiTitle;
               }

               public void setYiTitle(String yiTitle) {
                    this.yiTitle = yiTitle;
               }

               public String getYiContent() {
                    return yiContent;
               }

               public void setYiContent(String yiContent) {
                    this.yiContent = yiContent;
               }

               private String yiTitle;
               private String yiContent;

          }
          /**
           * Mirrors YiBean field for field, but the two are separate types, so one list cannot
           * hold the other's entries.
           */
          public static class JiBean implements Serializable {
               public String getJiTitle() {
                    return jiTitle;
               }
               public void setJiTitle(String jiTitle) {
                    this.jiTitle = jiTitle;
               }

               public String getJiContent() {
                    return jiContent;
               }

               public void setJiContent(String jiContent) {
                    this.jiContent = jiContent;
               }

               private String jiTitle;
               private String jiContent;

          }
          /**
           * Declared after the two inner classes, which Java allows; like the other lists it
           * starts null.
           */
          private List<OtherBean> otherBeans;

          public List<OtherBean> getOtherBeans() {
               return otherBeans;
          }

          public void setOtherBeans(List<OtherBean> otherBeans) {
               this.otherBeans = otherBeans;
          }

          /**
           * Adds one more level of nesting: each OtherBean only wraps a list of title and content
           * pairs.
           */
          public static class OtherBean implements Serializable {

               public List<OtherBeanList1> getOtherBeanLists() {
                    return otherBeanLists;
               }

               public void setOtherBeanLists(List<OtherBeanList1> otherBeanLists) {
                    this.otherBeanLists = otherBeanLists;
               }

               private List<OtherBeanList1> otherBeanLists;
               public static class OtherBeanList1 implements Serializable {
                    public String getOtherTitle() {
                         return otherTitle;
                    }

                    public void setOtherTitle(String otherTitle) {
                         this.otherTitle = otherTitle;
                    }

                    public void setOtherContent(String otherContent) {
                         this.otherContent = otherContent;
                    }

                    public String getOtherContent() {
                         return otherContent;
                    }
                    private String otherTitle;
                    private String otherContent;

               }
          }


     }
}
