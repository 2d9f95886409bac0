/*
 * The JS bridge that the app injects into each page it shows (WebViewFragment, PageWebViewClient).
 *
 * A page calls the app with musicApiBridge.invoke(module, method, args, callback): the call goes to
 * the app through prompt() (JsBridgeChromeClient.onJsPrompt), and the app's answer
 * ({code: 0 | -1, msg, data}) is returned; when a callback is given, the app also hands the answer
 * to it later (invokeWebMethod), which is how the asynchronous calls (data.requestWebTicket,
 * data.joinGroup, data.isInGroup, ui.alert's button) answer.
 * Modules: ui, device, data (see the app's UiBridge, DeviceJsModule and DataModule).
 *
 * Events that the app pushes (ed.event.onEventNotify: onPlayerPlay, onPlayerPause, onUserLogin,
 * onUserLogout) reach the listeners added with ed.event.on(type, listener).
 * When the bridge is in place the document gets a "musicApiBridgeReady" event.
 */
(function () {
    if (window.musicApiBridge) {
        return;
    }
    var callbacks = {};
    var sequence = 0;

    function invoke(module, method, args, callback) {
        var name = '';
        if (typeof callback === 'function') {
            sequence += 1;
            name = 'cb' + sequence;
            callbacks[name] = callback;
        }
        var request = JSON.stringify({module: module, method: method, callback: name});
        var answer = prompt(request, JSON.stringify(args || {}));
        try {
            return JSON.parse(answer);
        } catch (e) {
            return answer;
        }
    }

    function invokeWebMethod(name, result) {
        var callback = callbacks[name];
        if (callback) {
            callback(result);
        }
    }

    window.musicApiBridge = {
        invoke: invoke,
        invokeWebMethod: invokeWebMethod
    };

    var listeners = {};
    window.ed = window.ed || {};
    window.ed.event = {
        on: function (type, listener) {
            (listeners[type] = listeners[type] || []).push(listener);
        },
        onEventNotify: function (text) {
            var event = typeof text === 'string' ? JSON.parse(text) : text;
            var list = listeners[event.type] || [];
            for (var i = 0; i < list.length; i++) {
                list[i](event);
            }
        }
    };

    var ready = document.createEvent('Events');
    ready.initEvent('musicApiBridgeReady', false, false);
    document.dispatchEvent(ready);
})();
