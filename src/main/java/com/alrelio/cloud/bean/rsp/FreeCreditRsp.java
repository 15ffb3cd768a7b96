/*
 * Extends CommonResult with a remaining count and a FreeStrategy whose times value DataBean
 * exposes through a flat getter and setter.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;

public class FreeCreditRsp extends CommonResult {

    public DataBean data;

    public static class FreeStrategy {

        public int times;

        private FreeStrategy() {}
    }

    public static class DataBean {

        private int remainingTimes;
        private FreeStrategy freeStrategy;

        public int getRemainingTimes() {
            return remainingTimes;
        }

        /**
         * Reads through freeStrategy, so it throws NullPointerException when no FreeStrategy is
         * attached.
         */
        public int getTimes() {
            return freeStrategy.times;
        }

        public void setRemainingTimes(int remainingTimes) {
            this.remainingTimes = remainingTimes;
        }

        /**
         * Writes into the existing FreeStrategy rather than creating one; its constructor is
         * private.
         */
        public void setTimes(int times) {
            this.freeStrategy.times = times;
        }
    }

}
