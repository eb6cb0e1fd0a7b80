// Preload for node (node -r ./loopback.cjs ...): binds every listening server to the loopback interface
// (the reference MCP server listens on all interfaces by default).
const net = require('net');
const listen = net.Server.prototype.listen;
net.Server.prototype.listen = function (...args) {
  if ((typeof args[0] === 'number' || typeof args[0] === 'string') && typeof args[1] !== 'string') {
    args.splice(1, 0, '127.0.0.1');
  }
  return listen.apply(this, args);
};
