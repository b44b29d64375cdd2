// Stand-in for the absent map SDK auth class com.baidu.lbsapi.auth.d (the request thread of c): the licence
// server is not reached, so the task gets no response, which c turns into a refusal ({"status":-1}).
package com.baidu.lbsapi.auth;

class d implements Runnable {
    private final c a;

    d(c task) {
        this.a = task;
    }

    @Override
    public void run() {
        c.access$3500(a, null);
    }
}
