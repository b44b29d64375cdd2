/*
 * Holds a service phone number and a list of feed-flow entries for an order's status. Each entry
 * has an icon, a name, a time and a nested description made of name, content and type. All members
 * are read-only getters that return stored values.
 */
package com.baidu.waimai.instadelivery.model;

import java.util.List;

public class OrderStatusModel {

    private String kefu_phone;
    private List<OrderFeedFlowModel> order_feed_flow;

    public String getKefu_phone() {
        return kefu_phone;
    }

    public List<OrderFeedFlowModel> getOrder_feed_flow() {
        return order_feed_flow;
    }

    /**
     * Declared as an inner (non-static) class, as is ActionDescModel, so each instance is bound to
     * an enclosing instance of the outer class.
     */
    public class OrderFeedFlowModel {

        private String icon;
        private ActionDescModel action_desc;
        private String action_name;
        private String action_time;

        public String getIcon() {
            return icon;
        }

        public ActionDescModel getAction_desc() {
            return action_desc;
        }

        public String getAction_name() {
            return action_name;
        }

        public String getAction_time() {
            return action_time;
        }

        public class ActionDescModel {

            private String name;
            private String content;
            private String type;


            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getType() {
                return type;
            }
        }
    }
}
