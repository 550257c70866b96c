#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* The drawing page: silk threads drawn by dragging, mirrored about the middle; Save hands a PNG. */
static const char page[] =
	"<!DOCTYPE html><html><head><meta name='viewport' content='width=device-width,user-scalable=no'>"
	"<style>html,body{margin:0;height:100%;background:#000;overflow:hidden}canvas{display:block}"
	"a{position:fixed;right:12px;top:12px;color:#fff;font:20px sans-serif}</style></head><body>"
	"<canvas id='c'></canvas><a id='save' href='#' download='silkart.png'>Save</a><script>"
	"var c=document.getElementById('c'),g=c.getContext('2d'),p=[],down=false;"
	"c.width=innerWidth;c.height=innerHeight;g.fillStyle='#000';g.fillRect(0,0,c.width,c.height);"
	"g.globalCompositeOperation='lighter';g.lineWidth=1;"
	"function line(a,b,x,y){g.beginPath();g.moveTo(a,b);g.lineTo(x,y);g.stroke();"
	"g.beginPath();g.moveTo(c.width-a,b);g.lineTo(c.width-x,y);g.stroke();}"
	"function move(x,y){if(!down)return;p.push([x,y]);var n=p.length-1;"
	"for(var i=Math.max(0,n-6);i<n;i++){g.strokeStyle='rgba(200,170,255,'+(0.05+0.02*(i-n+6))+')';"
	"line(p[i][0],p[i][1],x,y);}}"
	"function start(x,y){down=true;p=[[x,y]];}"
	"c.onmousedown=function(e){start(e.clientX,e.clientY);};c.onmousemove=function(e){move(e.clientX,e.clientY);};"
	"onmouseup=function(){down=false;};"
	"c.ontouchstart=function(e){e.preventDefault();var t=e.touches[0];start(t.clientX,t.clientY);};"
	"c.ontouchmove=function(e){e.preventDefault();var t=e.touches[0];move(t.clientX,t.clientY);};"
	"c.ontouchend=function(){down=false;};"
	"document.getElementById('save').onclick=function(){this.href=c.toDataURL('image/png');};"
	"</script></body></html>";

static char *base64(const char *s) {
	static const char t[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	size_t n = strlen(s), i, j = 0;
	char *o = malloc((n + 2) / 3 * 4 + 1);
	for (i = 0; i < n; i += 3) {
		unsigned v = (unsigned char)s[i] << 16 | (i + 1 < n ? (unsigned char)s[i + 1] << 8 : 0)
			| (i + 2 < n ? (unsigned char)s[i + 2] : 0);
		o[j++] = t[v >> 18 & 63];
		o[j++] = t[v >> 12 & 63];
		o[j++] = i + 1 < n ? t[v >> 6 & 63] : '=';
		o[j++] = i + 2 < n ? t[v & 63] : '=';
	}
	o[j] = 0;
	return o;
}

JNIEXPORT jstring JNICALL Java_com_valrario_silkartportrait_Main_stringFrom(JNIEnv *env, jobject self) {
	char *b = base64(page);
	jstring r = (*env)->NewStringUTF(env, b);
	free(b);
	return r;
}

JNIEXPORT jstring JNICALL Java_com_valrario_silkartportrait_Main_string3From(JNIEnv *env, jobject self) {
	return (*env)->NewStringUTF(env, "ca-app-pub-3940256099942544/1033173712");
}
