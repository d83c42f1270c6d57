/*
 * Describes a region tree three levels deep, each level repeating id, name, parent_id and is_hot
 * as public fields that are read and written directly.
 */
package com.example.yinleme.wannianli.bean;

import java.util.List;

public class AreasBean {

    public int id;
    public String name;
    public int parent_id;
    public int is_hot;
    public List<ChildrenBeanX> children;

    public static class ChildrenBeanX {

        public int id;
        public String name;
        public int parent_id;
        public int is_hot;
        public List<ChildrenBean> children;

        /**
         * The innermost level has no children list, so the tree always stops at this depth.
         */
        public static class ChildrenBean {

            public int id;
            public String name;
            public int parent_id;
            public int is_hot;
        }
    }
}
