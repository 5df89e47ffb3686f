package com.telvivo.grid.pojos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's "update" answer as Gson reads it: the contact ids, the save message and the promo
 * banners. The lock lists and categories in the same answer are read as plain JSON by
 * SplashActivity.
 */
public class UpdateItem implements Serializable {

    /**
     * Gson leaves this null when the answer has no "data" object, so callers check it before
     * reading any bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The field names are the JSON keys, as Gson matches them by name; renaming a field stops
         * it being filled.
         */
        private FeedbackMailBean feedback_mail;
        private InstaIdBean insta_id;
        private BitlyBean bitly;
        private OnSaveMsgBean on_save_msg;
        private PromoBannerBean promo_banner;

        public FeedbackMailBean getFeedback_mail() {
            return feedback_mail;
        }

        public InstaIdBean getInsta_id() {
            return insta_id;
        }

        public BitlyBean getBitly() {
            return bitly;
        }

        public OnSaveMsgBean getOn_save_msg() {
            return on_save_msg;
        }

        public PromoBannerBean getPromo_banner() {
            return promo_banner;
        }

        /**
         * The feedback e-mail address.
         */
        public static class FeedbackMailBean implements Serializable {
            private String id;

            public String getId() {
                return id;
            }
        }

        /**
         * The Instagram account to follow.
         */
        public static class InstaIdBean implements Serializable {
            private String id;

            public String getId() {
                return id;
            }
        }

        /**
         * The short link shared with saved stories.
         */
        public static class BitlyBean implements Serializable {
            private String id;

            public String getId() {
                return id;
            }
        }

        /**
         * The message shown after a story is saved.
         */
        public static class OnSaveMsgBean implements Serializable {
            private String msg;

            public String getMsg() {
                return msg;
            }
        }

        /**
         * A missing "visibility" reads as false and a missing "list" as null, so the list is
         * checked even when the banner is visible.
         */
        public static class PromoBannerBean implements Serializable {
            private boolean visibility;
            private ArrayList<ListBean> list;

            public boolean isVisibility() {
                return visibility;
            }

            public ArrayList<ListBean> getList() {
                return list;
            }

            /**
             * One promoted app: icon is an image URL, link an optional web link, packageX the
             * app's package (JSON "package").
             */
            public static class ListBean implements Serializable {
                private String title;
                private String desc;
                private String icon;
                private String link;
                /**
                 * "package" is a Java keyword, so the field takes another name and the annotation
                 * maps it back.
                 */
                @SerializedName("package")
                private String packageX;

                public String getTitle() {
                    return title;
                }

                public String getDesc() {
                    return desc;
                }

                public String getIcon() {
                    return icon;
                }

                public String getLink() {
                    return link;
                }

                public String getPackageX() {
                    return packageX;
                }
            }
        }
    }
}
