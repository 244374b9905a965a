package app.listing3;

import java.util.List;

public final class SearchFilter extends com.google.protobuf.GeneratedMessageLite<app.listing3.SearchFilter, app.listing3.SearchFilter.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ANONYMOUS_SHIPPING_FIELD_NUMBER = 11;
    public static final int BRAND_ID_FIELD_NUMBER = 3;
    public static final int CARRIAGE_ID_FIELD_NUMBER = 13;
    public static final int CATEGORY_ID_FIELD_NUMBER = 4;
    public static final int EXCLUDED_QUERY_FIELD_NUMBER = 2;
    public static final int ITEM_COLOR_ID_FIELD_NUMBER = 7;
    public static final int ITEM_CONDITION_ID_FIELD_NUMBER = 8;
    public static final int MAX_PRICE_FIELD_NUMBER = 10;
    public static final int MIN_PRICE_FIELD_NUMBER = 9;
    public static final int MIN_REDEEM_RATE_FIELD_NUMBER = 12;
    public static final int MIN_REDEEM_RATE_VALUE_FIELD_NUMBER = 17;
    public static final int OFFICIAL_SHOP_FILTER_TYPE_ID_FIELD_NUMBER = 15;
    public static final int QUERY_FIELD_NUMBER = 1;
    public static final int SEARCH_ORDER_ID_FIELD_NUMBER = 16;
    public static final int SIZE_GROUP_ID_FIELD_NUMBER = 5;
    public static final int SIZE_ID_FIELD_NUMBER = 6;
    public static final int TRANSACTION_TYPE_ID_FIELD_NUMBER = 14;
    private static final app.listing3.SearchFilter DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<app.listing3.SearchFilter> PARSER;
    private boolean anonymousShipping_;
    private int brandIdMemoizedSerializedSize;
    private com.google.protobuf.Internal.IntList brandId_;
    private int carriageId_;
    private int categoryIdMemoizedSerializedSize;
    private com.google.protobuf.Internal.IntList categoryId_;
    private int itemColorIdMemoizedSerializedSize;
    private com.google.protobuf.Internal.IntList itemColorId_;
    private int itemConditionIdMemoizedSerializedSize;
    private com.google.protobuf.Internal.IntList itemConditionId_;
    private int maxPrice_;
    private int minPrice_;
    private boolean minRedeemRate_;
    private float minRedeemRateValue_;
    private int officialShopFilterTypeId_;
    private int searchOrderId_;
    private int sizeGroupId_;
    private int sizeIdMemoizedSerializedSize;
    private com.google.protobuf.Internal.IntList sizeId_;
    private int transactionTypeId_;
    private String query_;
    private String excludedQuery_;

    public final static class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<app.listing3.SearchFilter, app.listing3.SearchFilter.Builder> {
        public final boolean getAnonymousShipping() {
            return instance.getAnonymousShipping();
        }

        public final int getCarriageId() {
            return instance.getCarriageId();
        }

        public final String getExcludedQuery() {
            return instance.getExcludedQuery();
        }

        public final int getMaxPrice() {
            return instance.getMaxPrice();
        }

        public final int getMinPrice() {
            return instance.getMinPrice();
        }

        public final boolean getMinRedeemRate() {
            return instance.getMinRedeemRate();
        }

        public final float getMinRedeemRateValue() {
            return instance.getMinRedeemRateValue();
        }

        public final int getOfficialShopFilterTypeId() {
            return instance.getOfficialShopFilterTypeId();
        }

        public final String getQuery() {
            return instance.getQuery();
        }

        public final int getSearchOrderId() {
            return instance.getSearchOrderId();
        }

        public final int getSizeGroupId() {
            return instance.getSizeGroupId();
        }

        public final int getTransactionTypeId() {
            return instance.getTransactionTypeId();
        }

        public final Builder addAllBrandId(Iterable<? extends Integer> value) {
            copyOnWrite();
            SearchFilter.addAllBrandId(instance, value);
            return this;
        }

        public final Builder addAllCategoryId(Iterable<? extends Integer> value) {
            copyOnWrite();
            SearchFilter.addAllCategoryId(instance, value);
            return this;
        }

        public final Builder addAllItemColorId(Iterable<? extends Integer> value) {
            copyOnWrite();
            SearchFilter.addAllItemColorId(instance, value);
            return this;
        }

        public final Builder addAllItemConditionId(Iterable<? extends Integer> value) {
            copyOnWrite();
            SearchFilter.addAllItemConditionId(instance, value);
            return this;
        }

        public final Builder addAllSizeId(Iterable<? extends Integer> value) {
            copyOnWrite();
            SearchFilter.addAllSizeId(instance, value);
            return this;
        }

        public final Builder setAnonymousShipping(boolean value) {
            copyOnWrite();
            SearchFilter.setAnonymousShipping(instance, value);
            return this;
        }

        public final Builder setCarriageId(int value) {
            copyOnWrite();
            SearchFilter.setCarriageId(instance, value);
            return this;
        }

        public final Builder setExcludedQuery(String value) {
            copyOnWrite();
            SearchFilter.setExcludedQuery(instance, value);
            return this;
        }

        public final Builder setMaxPrice(int value) {
            copyOnWrite();
            SearchFilter.setMaxPrice(instance, value);
            return this;
        }

        public final Builder setMinPrice(int value) {
            copyOnWrite();
            SearchFilter.setMinPrice(instance, value);
            return this;
        }

        public final Builder setMinRedeemRateValue(float value) {
            copyOnWrite();
            SearchFilter.setMinRedeemRateValue(instance, value);
            return this;
        }

        public final Builder setOfficialShopFilterTypeId(int value) {
            copyOnWrite();
            SearchFilter.setOfficialShopFilterTypeId(instance, value);
            return this;
        }

        public final Builder setQuery(String value) {
            copyOnWrite();
            SearchFilter.setQuery(instance, value);
            return this;
        }

        public final Builder setSearchOrderId(int value) {
            copyOnWrite();
            SearchFilter.setSearchOrderId(instance, value);
            return this;
        }

        public final Builder setSizeGroupId(int value) {
            copyOnWrite();
            SearchFilter.setSizeGroupId(instance, value);
            return this;
        }

        public final Builder setTransactionTypeId(int value) {
            copyOnWrite();
            SearchFilter.setTransactionTypeId(instance, value);
            return this;
        }

        public final List<Integer> getBrandIdList() {
            return java.util.Collections.unmodifiableList(instance.getBrandIdList());
        }

        public final List<Integer> getCategoryIdList() {
            return java.util.Collections.unmodifiableList(instance.getCategoryIdList());
        }

        public final List<Integer> getItemColorIdList() {
            return java.util.Collections.unmodifiableList(instance.getItemColorIdList());
        }

        public final List<Integer> getItemConditionIdList() {
            return java.util.Collections.unmodifiableList(instance.getItemConditionIdList());
        }

        public final List<Integer> getSizeIdList() {
            return java.util.Collections.unmodifiableList(instance.getSizeIdList());
        }

        
        public Builder() {
            super(app.listing3.SearchFilter.DEFAULT_INSTANCE);
        }
    }

    public SearchFilter() {
        this.brandIdMemoizedSerializedSize = -1;
        this.categoryIdMemoizedSerializedSize = -1;
        this.sizeIdMemoizedSerializedSize = -1;
        this.itemColorIdMemoizedSerializedSize = -1;
        this.itemConditionIdMemoizedSerializedSize = -1;
        this.query_ = "";
        this.excludedQuery_ = "";
        com.google.protobuf.Internal.IntList protoLists = emptyIntList();
        this.brandId_ = protoLists;
        this.categoryId_ = protoLists;
        this.sizeId_ = protoLists;
        this.itemColorId_ = protoLists;
        this.itemConditionId_ = protoLists;
    }

    public static void addAllBrandId(app.listing3.SearchFilter instance, Iterable<? extends Integer> originValue) {
        // copy the list first when it is not mutable
        if (!instance.brandId_.isModifiable()) {
            instance.brandId_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(instance.brandId_);
        }
        addAll(originValue, instance.brandId_);
    }

    public static void addAllCategoryId(app.listing3.SearchFilter instance, Iterable<? extends Integer> originValue) {
        // copy the list first when it is not mutable
        if (!instance.categoryId_.isModifiable()) {
            instance.categoryId_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(instance.categoryId_);
        }
        addAll(originValue, instance.categoryId_);
    }

    public static void addAllItemColorId(app.listing3.SearchFilter instance, Iterable<? extends Integer> originValue) {
        // copy the list first when it is not mutable
        if (!instance.itemColorId_.isModifiable()) {
            instance.itemColorId_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(instance.itemColorId_);
        }
        addAll(originValue, instance.itemColorId_);
    }

    public static void addAllItemConditionId(app.listing3.SearchFilter instance, Iterable<? extends Integer> originValue) {
        // copy the list first when it is not mutable
        if (!instance.itemConditionId_.isModifiable()) {
            instance.itemConditionId_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(instance.itemConditionId_);
        }
        addAll(originValue, instance.itemConditionId_);
    }

    public static void addAllSizeId(app.listing3.SearchFilter instance, Iterable<? extends Integer> originValue) {
        // copy the list first when it is not mutable
        if (!instance.sizeId_.isModifiable()) {
            instance.sizeId_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(instance.sizeId_);
        }
        addAll(originValue, instance.sizeId_);
    }

    public static void setAnonymousShipping(app.listing3.SearchFilter instance, boolean value) {
        instance.anonymousShipping_ = value;
    }

    public static void setCarriageId(app.listing3.SearchFilter instance, int value) {
        instance.carriageId_ = value;
    }

    public static void setExcludedQuery(app.listing3.SearchFilter instance, String value) {
        instance.excludedQuery_ = value;
    }

    public static void setMaxPrice(app.listing3.SearchFilter instance, int value) {
        instance.maxPrice_ = value;
    }

    public static void setMinPrice(app.listing3.SearchFilter instance, int value) {
        instance.minPrice_ = value;
    }

    public static void setMinRedeemRateValue(app.listing3.SearchFilter instance, float value) {
        instance.minRedeemRateValue_ = value;
    }

    public static void setOfficialShopFilterTypeId(app.listing3.SearchFilter instance, int value) {
        instance.officialShopFilterTypeId_ = value;
    }

    public static void setQuery(app.listing3.SearchFilter instance, String value) {
        instance.query_ = value;
    }

    public static void setSearchOrderId(app.listing3.SearchFilter instance, int value) {
        instance.searchOrderId_ = value;
    }

    public static void setSizeGroupId(app.listing3.SearchFilter instance, int value) {
        instance.sizeGroupId_ = value;
    }

    public static void setTransactionTypeId(app.listing3.SearchFilter instance, int value) {
        instance.transactionTypeId_ = value;
    }

    public static app.listing3.SearchFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.listing3.SearchFilter.Builder newBuilder() {
        return (app.listing3.SearchFilter.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean getAnonymousShipping() {
        return this.anonymousShipping_;
    }

    public final List<Integer> getBrandIdList() {
        return this.brandId_;
    }

    public final int getCarriageId() {
        return this.carriageId_;
    }

    public final List<Integer> getCategoryIdList() {
        return this.categoryId_;
    }

    public final String getExcludedQuery() {
        return this.excludedQuery_;
    }

    public final List<Integer> getItemColorIdList() {
        return this.itemColorId_;
    }

    public final List<Integer> getItemConditionIdList() {
        return this.itemConditionId_;
    }

    public final int getMaxPrice() {
        return this.maxPrice_;
    }

    public final int getMinPrice() {
        return this.minPrice_;
    }

    @Deprecated
    public final boolean getMinRedeemRate() {
        return this.minRedeemRate_;
    }

    public final float getMinRedeemRateValue() {
        return this.minRedeemRateValue_;
    }

    public final int getOfficialShopFilterTypeId() {
        return this.officialShopFilterTypeId_;
    }

    public final String getQuery() {
        return this.query_;
    }

    public final int getSearchOrderId() {
        return this.searchOrderId_;
    }

    public final int getSizeGroupId() {
        return this.sizeGroupId_;
    }

    public final List<Integer> getSizeIdList() {
        return this.sizeId_;
    }

    public final int getTransactionTypeId() {
        return this.transactionTypeId_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new app.listing3.SearchFilter();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[17];
                objArr[0] = "query_";
                objArr[1] = "excludedQuery_";
                objArr[2] = "brandId_";
                objArr[3] = "categoryId_";
                objArr[4] = "sizeGroupId_";
                objArr[5] = "sizeId_";
                objArr[6] = "itemColorId_";
                objArr[7] = "itemConditionId_";
                objArr[8] = "minPrice_";
                objArr[9] = "maxPrice_";
                objArr[10] = "anonymousShipping_";
                objArr[11] = "minRedeemRate_";
                objArr[12] = "carriageId_";
                objArr[13] = "transactionTypeId_";
                objArr[14] = "officialShopFilterTypeId_";
                objArr[15] = "searchOrderId_";
                objArr[16] = "minRedeemRateValue_";
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0011\u0000\u0000\u0001\u0011\u0011\u0000\u0005\u0000\u0001\u0208\u0002\u0208\u0003'\u0004'\u0005\u0004\u0006'\u0007'\b'\t\u0004\n\u0004\u000b\u0007\u000c\u0007\r\u0004\u000e\u0004\u000f\u0004\u0010\u0004\u0011\u0001", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<app.listing3.SearchFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (app.listing3.SearchFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        app.listing3.SearchFilter defaultInstance = new app.listing3.SearchFilter();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(app.listing3.SearchFilter.class, defaultInstance);
    }
}
