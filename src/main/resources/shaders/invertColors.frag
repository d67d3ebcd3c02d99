#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
// 0 - исходный цвет, 0.5 - наполовину к инверсии
uniform float u_color;

void main() {
	vec4 c = v_color * texture2D(u_texture, v_texCoords);
	gl_FragColor = vec4(mix(c.rgb, 1.0 - c.rgb, u_color), c.a);
}
