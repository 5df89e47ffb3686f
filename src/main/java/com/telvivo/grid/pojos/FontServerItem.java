/*
 * Holds a font list response: a status flag, a server time as a long, and a DataBean whose
 * FontsBean entries each pair a font name with a list of TypesBean type strings. Every field is
 * reached through a plain getter and setter. Only the outer class implements Serializable and the
 * nested classes do not, so Java serialization of an instance succeeds only while data is null.
 */
package com.telvivo.grid.pojos;

import java.io.Serializable;
import java.util.List;

public class FontServerItem implements Serializable {

    private DataBean data;
    private boolean status;
    private long server_time;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public static class DataBean {
        private List<FontsBean> fonts;

        public List<FontsBean> getFonts() {
            return fonts;
        }

        public void setFonts(List<FontsBean> fonts) {
            this.fonts = fonts;
        }

        public static class FontsBean {

            private String font;
            private List<TypesBean> types;

            public String getFont() {
                return font;
            }

            public void setFont(String font) {
                this.font = font;
            }

            public List<TypesBean> getTypes() {
                return types;
            }

            public void setTypes(List<TypesBean> types) {
                this.types = types;
            }

            /**
             * Distinct from FontItem.TypesBean: holds only the type string, with no flag and no
             * Typeface.
             */
            public static class TypesBean {

                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
