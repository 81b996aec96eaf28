/*
 * Carries string logging parameters built through the nested Builder: each setter stores one value
 * and returns the builder so calls chain, and build copies every field into a new LogNewParam.
 * Unset fields stay null, and the built fields are public and non-final, so they can still change
 * afterwards.
 */
package com.ixdatia.liblog.model;

public class LogNewParam {
    public String refreshNo;
    public String c_module;
    public String f_module;
    public String c_page;  // 当前页
    public String cid;
    public String refresh;
    public String client_module;

    /**
     * Reads the builder without a null check, so passing null throws NullPointerException.
     */
    public LogNewParam(Builder builder){
        this.refreshNo = builder.refreshNo;
        this.c_module = builder.c_module;
        this.f_module = builder.f_module;
        this.c_page = builder.c_page;
        this.cid = builder.cid;
        this.refresh = builder.refresh;
        this.client_module = builder.client_module;
    }

    public static class Builder{
        private String refreshNo;
        private String c_module;
        private String f_module;
        private String c_page;  // 当前页
        private String cid;
        private String refresh;
        private String client_module;

        public Builder(){
        }

        public Builder refreshNo(String refreshNo) {
            this.refreshNo = refreshNo;
            return this;
        }

        public Builder c_module(String c_module) {
            this.c_module = c_module;
            return this;
        }

        public Builder f_module(String f_module) {
            this.f_module = f_module;
            return this;
        }

        public Builder c_page(String c_page){
            this.c_page = c_page;
            return this;
        }

        public Builder cid(String cid){
            this.cid = cid;
            return this;
        }

        public Builder refresh(String refresh){
            this.refresh = refresh;
            return this;
        }

        public Builder client_module(String client_module){
            this.client_module = client_module;
            return this;
        }
        /**
         * Each call makes a new object, so later setter calls don't alter instances already built.
         */
        public LogNewParam build(){
            return new LogNewParam(this);
        }

    }
}
