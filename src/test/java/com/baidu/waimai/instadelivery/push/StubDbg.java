package com.baidu.waimai.instadelivery.push;
final class StubDbg {
    static String get(stubserver.StubServer s, String p) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://localhost:" + s.port() + p).openConnection();
        try (java.util.Scanner sc = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) { return sc.hasNext() ? sc.next() : ""; }
    }
}
