(function () {
    if (window.WMAppBridge) { return; }
    var scheme = '';
    var seq = 0;
    var callbacks = {};
    var listeners = {};
    var decode = function (b64) {
        return decodeURIComponent(escape(window.atob(b64)));
    };
    var send = function (host, query) {
        var frame = document.createElement('iframe');
        frame.style.display = 'none';
        frame.src = scheme + host + '?' + query;
        document.documentElement.appendChild(frame);
        setTimeout(function () { frame.parentNode.removeChild(frame); }, 0);
    };
    var call = function (host, action, params, callback) {
        var id = '';
        if (typeof callback === 'function') {
            id = 'cb' + (++seq);
            callbacks[id] = callback;
        }
        var query = (host === 'native' ? 'pageName=' : 'action=') + encodeURIComponent(action)
            + '&params=' + encodeURIComponent(JSON.stringify(params || {}))
            + (host === 'native' ? '&pageData=' + encodeURIComponent(JSON.stringify(params || {})) : '')
            + '&callback=' + id;
        send(host, query);
    };
    window.WMAppBridge = {
        initDataValue: null,
        setScheme: function (s) { scheme = s; },
        initData: function (b64) { this.initDataValue = JSON.parse(decode(b64)); },
        initReadyEvent: function (b64) {
            var name = b64 ? decode(b64) : 'WMAppBridgeReady';
            var event = document.createEvent('Events');
            event.initEvent(name, true, true);
            document.dispatchEvent(event);
        },
        websdk: function (action, params, callback) { call('websdk', action, params, callback); },
        native: function (pageName, pageData, callback) { call('native', pageName, pageData, callback); },
        addListener: function (name, fn) { listeners[name] = fn; },
        notify: function (id, b64) {
            var fn = callbacks[id];
            if (fn) { fn(JSON.parse(decode(b64))); }
        },
        notifyWithoutParse: function (id, data) {
            var fn = callbacks[id];
            if (fn) { fn(data); }
        },
        notifyListener: function (name, b64) {
            var fn = listeners[name];
            if (fn) { fn(b64 ? JSON.parse(decode(b64)) : null); }
        }
    };
    console.log('WMAppReady');
})();
