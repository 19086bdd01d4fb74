/*
 * Holds an envelope of error, msg and result, where result wraps one DataBean rather than a list,
 * and that DataBean carries a list datagood of DatagoodBean rows. Data flows strictly downward:
 * callers create each level empty, fill its fields through setters and attach it with setData or
 * setDatagood. Readers walk getResult, getData and getDatagood in that order, null-checking at
 * each step because every field starts null. Numbers are split between Integer fields such as
 * freights, trainnum and the time fields, and String fields such as every cost and every
 * DatagoodBean amount; no method derives one field from another.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * No equals or hashCode is declared, so identity decides equality for all four classes here.
 */
public class ManifeShowInfo {

    /**
     * Integer, so an unset error is null and unboxing it to int throws NullPointerException.
     */
    private Integer error;
    private String msg;
    private ResultBean result;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so new ManifeShowInfo.ResultBean() needs no outer instance; its only field is
     * data.
     */
    public static class ResultBean {

        /**
         * A single object, not a list, so this shape carries at most one DataBean; when none was
         * set, getData() returns null.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private Integer id;
            /**
             * isconsig and issales are Integer, not boolean; their setters accept any value
             * including null, so callers decide how to test them.
             */
            private Integer isconsig;
            private String owners;
            private String ownerstel;
            private String licensepl;
            private String drivertel;
            /**
             * deliverusernumber is Integer while saleusernumber is String, so the two cannot be
             * compared without converting one side.
             */
            private Integer deliverusernumber;
            private String consig;
            private String consigtel;
            /**
             * freights is an Integer while the cost fields below are Strings, so combining
             * freights with a cost needs both brought to one type, for example
             * BigDecimal.valueOf(100).add(new BigDecimal("12.5")) gives 112.5.
             */
            private Integer freights;
            private String placeorigin;
            private String goods;
            private Integer trainnum;
            private String delivoucher;
            /**
             * delivertime and saletime are Integer, so each is limited to 2147483647 and reads
             * null until set; unboxing an unset one throws NullPointerException.
             */
            private Integer delivertime;
            private Integer issales;
            private String saleusernumber;
            /**
             * saletotal and saletotalnum are text; nothing here checks that they hold numbers.
             */
            private String saletotal;
            private String saletotalnum;
            private String saledocuent;
            private Integer saletime;
            /**
             * All cost fields are String, so adding them with + concatenates: "12.5" + "3" gives
             * "12.53", not 15.5; summing needs each parsed first, for example with new BigDecimal,
             * and null or non-numeric text makes that parse throw.
             */
            private String agentcost;
            private String marketcost;
            private String entdorcost;
            private String parkicost;
            private String admincost;
            private String weighcost;
            private String coldcost;
            private String othercost;
            /**
             * datagood is the only list in DataBean and the only path to the DatagoodBean rows.
             */
            private List<DatagoodBean> datagood;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getDeliverusernumber() {
                return deliverusernumber;
            }

            public void setDeliverusernumber(Integer deliverusernumber) {
                this.deliverusernumber = deliverusernumber;
            }

            public String getConsig() {
                return consig;
            }

            public void setConsig(String consig) {
                this.consig = consig;
            }

            public String getConsigtel() {
                return consigtel;
            }

            public void setConsigtel(String consigtel) {
                this.consigtel = consigtel;
            }

            public Integer getIsconsig() {
                return isconsig;
            }

            public void setIsconsig(Integer isconsig) {
                this.isconsig = isconsig;
            }

            public String getOwners() {
                return owners;
            }

            public void setOwners(String owners) {
                this.owners = owners;
            }

            public String getOwnerstel() {
                return ownerstel;
            }

            public void setOwnerstel(String ownerstel) {
                this.ownerstel = ownerstel;
            }

            public String getLicensepl() {
                return licensepl;
            }

            public void setLicensepl(String licensepl) {
                this.licensepl = licensepl;
            }

            public String getDrivertel() {
                return drivertel;
            }

            public void setDrivertel(String drivertel) {
                this.drivertel = drivertel;
            }

            public Integer getFreights() {
                return freights;
            }

            public void setFreights(Integer freights) {
                this.freights = freights;
            }

            public String getPlaceorigin() {
                return placeorigin;
            }

            public void setPlaceorigin(String placeorigin) {
                this.placeorigin = placeorigin;
            }

            public String getGoods() {
                return goods;
            }

            public void setGoods(String goods) {
                this.goods = goods;
            }

            public Integer getTrainnum() {
                return trainnum;
            }

            public void setTrainnum(Integer trainnum) {
                this.trainnum = trainnum;
            }

            public String getDelivoucher() {
                return delivoucher;
            }

            public void setDelivoucher(String delivoucher) {
                this.delivoucher = delivoucher;
            }

            public Integer getDelivertime() {
                return delivertime;
            }

            public void setDelivertime(Integer delivertime) {
                this.delivertime = delivertime;
            }

            public Integer getIssales() {
                return issales;
            }

            public void setIssales(Integer issales) {
                this.issales = issales;
            }

            public String getSaleusernumber() {
                return saleusernumber;
            }

            public void setSaleusernumber(String saleusernumber) {
                this.saleusernumber = saleusernumber;
            }

            public String getSaletotal() {
                return saletotal;
            }

            public void setSaletotal(String saletotal) {
                this.saletotal = saletotal;
            }

            public String getSaletotalnum() {
                return saletotalnum;
            }

            public void setSaletotalnum(String saletotalnum) {
                this.saletotalnum = saletotalnum;
            }

            public String getSaledocuent() {
                return saledocuent;
            }

            public void setSaledocuent(String saledocuent) {
                this.saledocuent = saledocuent;
            }

            public Integer getSaletime() {
                return saletime;
            }

            public void setSaletime(Integer saletime) {
                this.saletime = saletime;
            }

            public String getAgentcost() {
                return agentcost;
            }

            public void setAgentcost(String agentcost) {
                this.agentcost = agentcost;
            }

            public String getMarketcost() {
                return marketcost;
            }

            public void setMarketcost(String marketcost) {
                this.marketcost = marketcost;
            }

            public String getEntdorcost() {
                return entdorcost;
            }

            public void setEntdorcost(String entdorcost) {
                this.entdorcost = entdorcost;
            }

            public String getParkicost() {
                return parkicost;
            }

            public void setParkicost(String parkicost) {
                this.parkicost = parkicost;
            }

            public String getAdmincost() {
                return admincost;
            }

            public void setAdmincost(String admincost) {
                this.admincost = admincost;
            }

            public String getWeighcost() {
                return weighcost;
            }

            public void setWeighcost(String weighcost) {
                this.weighcost = weighcost;
            }

            public String getColdcost() {
                return coldcost;
            }

            public void setColdcost(String coldcost) {
                this.coldcost = coldcost;
            }

            public String getOthercost() {
                return othercost;
            }

            public void setOthercost(String othercost) {
                this.othercost = othercost;
            }

            /**
             * Returns the stored list itself, so edits through it change this object; null means
             * no rows were set, which callers must tell apart from an empty list.
             */
            public List<DatagoodBean> getDatagood() {
                return datagood;
            }

            public void setDatagood(List<DatagoodBean> datagood) {
                this.datagood = datagood;
            }

            /**
             * Each row keeps every value, including price, num and total, as a String;
             * mangoodtotal is stored as given and nothing here computes it from mangoodprice and
             * mangoodnum, so they can disagree.
             */
            public static class DatagoodBean {

                private String mangoodname;
                private String mangooddesc;
                private String mangoodunit;
                /**
                 * Numeric use needs parsing first: new BigDecimal("2.50") keeps scale 2, while
                 * Double.parseDouble("2.50") yields 2.5, and null or non-numeric text throws in
                 * both.
                 */
                private String mangoodprice;
                private String mangoodnum;
                private String mangoodtotal;

                public String getMangoodname() {
                    return mangoodname;
                }

                public void setMangoodname(String mangoodname) {
                    this.mangoodname = mangoodname;
                }

                public String getMangooddesc() {
                    return mangooddesc;
                }

                public void setMangooddesc(String mangooddesc) {
                    this.mangooddesc = mangooddesc;
                }

                public String getMangoodunit() {
                    return mangoodunit;
                }

                public void setMangoodunit(String mangoodunit) {
                    this.mangoodunit = mangoodunit;
                }

                public String getMangoodnum() {
                    return mangoodnum;
                }

                public void setMangoodnum(String mangoodnum) {
                    this.mangoodnum = mangoodnum;
                }

                public String getMangoodprice() {
                    return mangoodprice;
                }

                public void setMangoodprice(String mangoodprice) {
                    this.mangoodprice = mangoodprice;
                }

                public String getMangoodtotal() {
                    return mangoodtotal;
                }

                public void setMangoodtotal(String mangoodtotal) {
                    this.mangoodtotal = mangoodtotal;
                }
            }
        }
    }
}
