package com.melridor.jiakao.bean;

import java.util.List;

/**
 * VIP prices from GET price?phone=: the options, and the referrer's phone (code) and name
 * (codeName) when a referrer's phone was given (then the prices are lowered; empty otherwise).
 */
public class PriceInfo {
    private List<Item> items;
    private String code;
    private String codeName;

    public List<Item> getItems() {
        return items;
    }

    public String getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }

    /**
     * A VIP option: id (UserInfo.VipTypeK1 / VipTypeK4 / VipTypeAll), name, price to pay, oldPrice
     * before the referrer's discount.
     */
    public static class Item {
        private int id;
        private String name;
        private double price;
        private double oldPrice;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public double getOldPrice() {
            return oldPrice;
        }
    }
}
