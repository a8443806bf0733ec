package com.torroren.himerchant.core.home.entity;

import java.util.List;

/**
 * A goods category with its subcategories. Both levels fill the two-level option picker, which
 * shows an item's toString(), so toString() gives the name.
 */
public class GoodsTypesBean {

    private String name;
    private List<CategorieListBean> categorieList;

    public String getName() {
        return name;
    }

    public List<CategorieListBean> getCategorieList() {
        return categorieList;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class CategorieListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
