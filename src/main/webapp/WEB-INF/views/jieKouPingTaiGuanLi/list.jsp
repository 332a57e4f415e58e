<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<div hidden>${requestAttributeHtml}</div>
<form id="filter">平台名称 <input name="pingTMCh"> <button>查询</button></form>
<button onclick="removeChecked()">删除所选</button>
<table id="rows" border="1"></table>
<p id="pager"></p>
<script>listScreen([['平台名称', 'pingTMCh'], ['使用协议', 'shiYXY'], ['是否可用', 'shiFKY'], ['联系人', 'lianXR'], ['联系电话', 'lianXDH']]);</script>
